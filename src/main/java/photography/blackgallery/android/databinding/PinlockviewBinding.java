/*
 * Binds the views of the pinlockview layout, whose root must be a LinearLayout, to public fields:
 * ten digit keys, a back key, a keypad container, a PIN text view, an image, a title and a
 * forgot-password text. inflate inflates the layout, adds it to a parent only when asked, and
 * passes the root to bind. bind looks up all seventeen children by ID in a fixed order and throws
 * naming the first absent one. Otherwise it builds the binding through the private constructor,
 * which only copies its arguments into final fields.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class PinlockviewBinding {
    
    /**
     * Each digit key from btn0 to btn9 is typed as a LinearLayout, not a Button, matching the
     * casts in bind.
     */
    public final LinearLayout btn0;
    
    public final LinearLayout btn1;
    
    public final LinearLayout btn2;
    
    public final LinearLayout btn3;
    
    public final LinearLayout btn4;
    
    public final LinearLayout btn5;
    
    public final LinearLayout btn6;
    
    public final LinearLayout btn7;
    
    public final LinearLayout btn8;
    
    public final LinearLayout btn9;
    
    /**
     * Also a LinearLayout, like the digit keys.
     */
    public final LinearLayout btnBack;
    
    public final LinearLayout frmPinview;
    
    public final ImageView imageView;
    
    /**
     * Separate from the digit keys and looked up under its own ID lin_keypad.
     */
    public final LinearLayout linKeypad;
    
    /**
     * A plain TextView, unlike txtTitle and txtForgotpassword, which are CustomTextview.
     */
    public final TextView tvPin;
    
    public final CustomTextview txtForgotpassword;
    
    public final CustomTextview txtTitle;
    
    /**
     * Exposed as a View by getRoot and as a LinearLayout by getRootLayout; both return this same
     * object.
     */
    private final LinearLayout rootView;
    
    /**
     * The first thirteen parameters are all LinearLayout, so arguments passed in the wrong order
     * would still compile; the call in bind must keep the same order as this list.
     */
    private PinlockviewBinding(
            LinearLayout rootView,
            LinearLayout btn0,
            LinearLayout btn1,
            LinearLayout btn2,
            LinearLayout btn3,
            LinearLayout btn4,
            LinearLayout btn5,
            LinearLayout btn6,
            LinearLayout btn7,
            LinearLayout btn8,
            LinearLayout btn9,
            LinearLayout btnBack,
            LinearLayout frmPinview,
            ImageView imageView,
            LinearLayout linKeypad,
            TextView tvPin,
            CustomTextview txtForgotpassword,
            CustomTextview txtTitle) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnBack = btnBack;
        this.frmPinview = frmPinview;
        this.imageView = imageView;
        this.linKeypad = linKeypad;
        this.tvPin = tvPin;
        this.txtForgotpassword = txtForgotpassword;
        this.txtTitle = txtTitle;
    }
    
    public View getRoot() {
        return getRootLayout();
    }
    
    public LinearLayout getRootLayout() {
        return rootView;
    }
    
    public static PinlockviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static PinlockviewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the layout's own root is returned and parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.pinlockview, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException; if bind
        // then throws, the root stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static PinlockviewBinding bind(View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Seventeen lookups run in a fixed order and stop at the first miss: if btn_5 and tv_pin
        // were both absent, the message names only btn_5, since tv_pin is never checked.
        missingId: {
            id = R.id.btn_0;
            LinearLayout btn0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }
            
            id = R.id.btn_1;
            LinearLayout btn1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }
            
            id = R.id.btn_2;
            LinearLayout btn2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }
            
            id = R.id.btn_3;
            LinearLayout btn3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }
            
            id = R.id.btn_4;
            LinearLayout btn4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }
            
            id = R.id.btn_5;
            LinearLayout btn5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }
            
            id = R.id.btn_6;
            LinearLayout btn6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }
            
            id = R.id.btn_7;
            LinearLayout btn7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }
            
            id = R.id.btn_8;
            LinearLayout btn8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }
            
            id = R.id.btn_9;
            LinearLayout btn9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }
            
            id = R.id.btn_back;
            LinearLayout btnBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            
            id = R.id.frm_pinview;
            LinearLayout frmPinview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmPinview == null) {
                break missingId;
            }
            
            // This child's ID is imageView, and it is cast to ImageView; a view of any other type
            // under that ID throws ClassCastException.
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            
            id = R.id.lin_keypad;
            LinearLayout linKeypad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linKeypad == null) {
                break missingId;
            }
            
            id = R.id.tv_pin;
            TextView tvPin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPin == null) {
                break missingId;
            }
            
            id = R.id.txt_forgotpassword;
            CustomTextview txtForgotpassword = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtForgotpassword == null) {
                break missingId;
            }
            
            id = R.id.txt_title;
            CustomTextview txtTitle = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            
            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after all seventeen lookups succeed.
            return new PinlockviewBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4,
                    btn5, btn6, btn7, btn8, btn9, btnBack, frmPinview, imageView, linKeypad, tvPin,
                    txtForgotpassword, txtTitle);
        }
        // Reached only via a break, so id is the first missing ID, converted to its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
