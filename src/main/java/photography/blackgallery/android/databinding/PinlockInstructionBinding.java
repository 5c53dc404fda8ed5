/*
 * Binds the views of the pinlock_instruction layout, whose root must be a NestedScrollView, to
 * public fields. inflate inflates the layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up six required children by ID, including an ad frame, a native-ad container
 * and a submit button. It throws naming the first absent one, or returns a binding that holds the
 * root and those children.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomButton;
import photography.blackgallery.android.customview.CustomTextview;

public final class PinlockInstructionBinding {
    
    public final CustomButton btnSubmit;
    
    public final FrameLayout frmAdview;
    
    /**
     * Typed as an androidx PercentRelativeLayout, so the view with ID rlt_header must be that
     * class or bind throws ClassCastException.
     */
    public final PercentRelativeLayout rltHeader;
    
    public final RelativeLayout rltNativead;
    
    public final RelativeLayout top;
    
    public final CustomTextview txtDesc;
    
    /**
     * getRoot returns this as a View and getRootLayout as a NestedScrollView; both return this
     * same object.
     */
    private final NestedScrollView rootView;
    
    private PinlockInstructionBinding(
            NestedScrollView rootView,
            CustomButton btnSubmit,
            FrameLayout frmAdview,
            PercentRelativeLayout rltHeader,
            RelativeLayout rltNativead,
            RelativeLayout top,
            CustomTextview txtDesc) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.frmAdview = frmAdview;
        this.rltHeader = rltHeader;
        this.rltNativead = rltNativead;
        this.top = top;
        this.txtDesc = txtDesc;
    }
    
    public View getRoot() {
        return getRootLayout();
    }
    
    public NestedScrollView getRootLayout() {
        return rootView;
    }
    
    public static PinlockInstructionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static PinlockInstructionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching is done by hand below.
        View root = inflater.inflate(R.layout.pinlock_instruction, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, and a later
        // failure in bind leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static PinlockInstructionBinding bind(View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Order decides the error: if btn_submit and txt_desc were both missing, only btn_submit
        // is reported, because the block is left at the first null.
        missingId: {
            id = R.id.btn_submit;
            CustomButton btnSubmit = (CustomButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            
            id = R.id.frm_adview;
            FrameLayout frmAdview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmAdview == null) {
                break missingId;
            }
            
            id = R.id.rlt_header;
            PercentRelativeLayout rltHeader = (PercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltHeader == null) {
                break missingId;
            }
            
            id = R.id.rlt_nativead;
            RelativeLayout rltNativead = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltNativead == null) {
                break missingId;
            }
            
            id = R.id.top;
            RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            
            id = R.id.txt_desc;
            CustomTextview txtDesc = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }
            
            // The root cast comes last, so a root that is not a NestedScrollView throws
            // ClassCastException only after all six lookups succeed.
            return new PinlockInstructionBinding((NestedScrollView) rootView, btnSubmit, frmAdview,
                    rltHeader, rltNativead, top, txtDesc);
        }
        // Runs only after a break, with id set to the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
