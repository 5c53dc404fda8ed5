/*
 * Makes a ProgressBar that always spins indeterminately, tinted with the colour read from the
 * SpinKit_Color attribute.
 */
package photography.blackgallery.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import photography.blackgallery.android.R;

/**
 * A spinning loading indicator in the colour given by SpinKit_Color.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinKitView);
        // Falls back to white when no colour is given for the attribute.
        int color = a.getColor(R.styleable.SpinKitView_SpinKit_Color, Color.WHITE);
        a.recycle();
        setIndeterminate(true);
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
