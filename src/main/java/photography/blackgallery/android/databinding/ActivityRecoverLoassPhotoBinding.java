/*
 * Holds the views of the activity_recover_loass_photo layout as final public fields: an image, a
 * list, a RelativeLayout, a toolbar and two text views under a RelativeLayout root. inflate builds
 * the tree and passes the root to bind, which checks six views in order and builds the binding
 * only if all are found. Callers get the root to display through getRoot.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityRecoverLoassPhotoBinding {
    @NonNull
    public final ImageView imgNomedia;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rltNofileAvailable;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomTextview txtDrawerTitle;
    @NonNull
    public final CustomTextview txtMsg;

    private ActivityRecoverLoassPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNomedia, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltNofileAvailable, @NonNull Toolbar toolbar, @NonNull CustomTextview txtDrawerTitle, @NonNull CustomTextview txtMsg) {
        this.rootView = rootView;
        this.imgNomedia = imgNomedia;
        this.recyclerView = recyclerView;
        this.rltNofileAvailable = rltNofileAvailable;
        this.toolbar = toolbar;
        this.txtDrawerTitle = txtDrawerTitle;
        this.txtMsg = txtMsg;
    }

    @NonNull
    public static ActivityRecoverLoassPhotoBinding bind(@NonNull View rootView) {
        // Lookups run img_nomedia, recyclerView, rlt_nofile_available, toolbar, txt_drawer_title,
        // txt_msg and stop at the first null; id keeps the last id tried, so a missing toolbar is
        // reported even if txt_msg is also absent.
        int id = R.id.img_nomedia;
        ImageView imgNomedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgNomedia != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.rlt_nofile_available;
                RelativeLayout rltNofileAvailable = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (rltNofileAvailable != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.txt_drawer_title;
                        CustomTextview txtDrawerTitle = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
                        if (txtDrawerTitle != null) {
                            id = R.id.txt_msg;
                            CustomTextview txtMsg = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
                            if (txtMsg != null) {
                                // The cast to RelativeLayout comes only after all six lookups
                                // succeed, so a root of the wrong type with a missing child
                                // reports the missing child first.
                                return new ActivityRecoverLoassPhotoBinding((RelativeLayout) rootView, imgNomedia, recyclerView, rltNofileAvailable, toolbar, txtDrawerTitle, txtMsg);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id to its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityRecoverLoassPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRecoverLoassPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws; the inflater itself
        // never attaches the view.
        View root = inflater.inflate(R.layout.activity_recover_loass_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
