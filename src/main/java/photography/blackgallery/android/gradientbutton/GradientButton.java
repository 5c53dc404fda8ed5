/*
 * Builds one child, a plain Button, in code from the styled attributes, with a default for each,
 * and gives it a rounded gradient background running from the start colour on the left to the end
 * colour on the right. Text and colours are set only here, so later changes must be made on
 * getButton().
 */
package photography.blackgallery.android.gradientbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import photography.blackgallery.android.R;

/**
 * A button on a rounded gradient background. Clicks are taken by the inner button (getButton()).
 */
public class GradientButton extends FrameLayout {
    private Button button;

    public GradientButton(Context context) {
        super(context);
        // No attributes: every value takes its default.
        init(null);
    }

    public GradientButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GradientButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GradientButton);
        String text = a.getString(R.styleable.GradientButton_button_text);
        int textColor = a.getColor(R.styleable.GradientButton_button_text_color, Color.WHITE);
        int startColor = a.getColor(R.styleable.GradientButton_button_start_color, Color.parseColor("#6A5AE0"));
        int endColor = a.getColor(R.styleable.GradientButton_button_end_color, Color.parseColor("#B14BF4"));
        // 18 dp as pixels; at density 2 that is 36 px.
        float radius = a.getDimension(R.styleable.GradientButton_button_radius, 18 * getResources().getDisplayMetrics().density);
        // Every value is read before the array is recycled, since it must not be used afterwards.
        a.recycle();

        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        background.setCornerRadius(radius);

        button = new Button(getContext());
        button.setBackground(background);
        button.setText(text);
        button.setTextColor(textColor);
        button.setAllCaps(false);
        // Zero padding leaves the whole area for the centred text.
        button.setPadding(0, 0, 0, 0);
        button.setGravity(Gravity.CENTER);
        // MATCH_PARENT on both axes makes the gradient fill the frame.
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Button getButton() {
        return button;
    }
}
