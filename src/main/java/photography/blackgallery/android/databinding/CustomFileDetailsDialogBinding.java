/*
 * Holds the views of a file-details dialog: an OK button and four TextViews under a RelativeLayout
 * root. inflate creates the tree from the layout and bind finds each child by id. The private
 * constructor only stores what bind found, so every public field is non-null.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class CustomFileDetailsDialogBinding {
   public final Button btnOkay;

   public final TextView idCreateAt;

   public final TextView idName;

   public final TextView idPath;

   public final TextView idSize;

   private final RelativeLayout rootView;

   private CustomFileDetailsDialogBinding(RelativeLayout rootView, Button btnOkay, TextView idCreateAt, TextView idName, TextView idPath, TextView idSize) {
      this.rootView = rootView;
      this.btnOkay = btnOkay;
      this.idCreateAt = idCreateAt;
      this.idName = idName;
      this.idPath = idPath;
      this.idSize = idSize;
   }

   /**
    * Looks up btn_okay, id_create_at, id_name, id_path and id_size in turn. Because of the nested
    * ifs, the first null ends the chain and no later view is searched for. The passed view becomes
    * the root and must be a RelativeLayout.
    */
   public static CustomFileDetailsDialogBinding bind(View view) {
      int id = R.id.btn_okay;
      Button btnOkay = (Button)ViewBindings.findChildViewById(view, id);
      if (btnOkay != null) {
         id = R.id.id_create_at;
         TextView idCreateAt = (TextView)ViewBindings.findChildViewById(view, id);
         if (idCreateAt != null) {
            id = R.id.id_name;
            TextView idName = (TextView)ViewBindings.findChildViewById(view, id);
            if (idName != null) {
               id = R.id.id_path;
               TextView idPath = (TextView)ViewBindings.findChildViewById(view, id);
               if (idPath != null) {
                  id = R.id.id_size;
                  TextView idSize = (TextView)ViewBindings.findChildViewById(view, id);
                  if (idSize != null) {
                     return new CustomFileDetailsDialogBinding((RelativeLayout)view, btnOkay, idCreateAt, idName, idPath, idSize);
                  }
               }
            }
         }
      }

      // Turns the id of the failing lookup into its resource name for the NullPointerException
      // message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent and no attaching, so the caller must place the returned root in a
    * hierarchy itself.
    */
   public static CustomFileDetailsDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public View getRoot() {
      return getRoot_2();
   }

   /**
    * parent serves only for layout params during inflation. When attachToParent is true the view
    * is added with addView, which needs a non-null parent.
    */
   public static CustomFileDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.custom_file_details_dialog, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public RelativeLayout getRoot_2() {
      return this.rootView;
   }
}
