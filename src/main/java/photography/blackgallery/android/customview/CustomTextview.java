/*
 * Adds nothing to AppCompatTextView; it only gives layouts a class of the app's own to name.
 */
package photography.blackgallery.android.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view used across its layouts.
 */
public class CustomTextview extends AppCompatTextView {
    public CustomTextview(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor, so XML attributes reach AppCompatTextView here.
     */
    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
