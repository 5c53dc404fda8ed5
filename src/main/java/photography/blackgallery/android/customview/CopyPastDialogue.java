package photography.blackgallery.android.customview;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.adapters.CopyPastAdapter;

/**
 * Dialog listing the target albums for a copy or move. The paths to handle are already in
 * Utills.CopyPathList or Utills.MovePathList; picking an album (or the create tile at the top)
 * starts the task in CopyPastAdapter. type is "photos", "videos" or "favourite": videos are offered
 * the video albums, the other two the photo albums.
 */
public class CopyPastDialogue {
    Activity activity;
    String type;

    public CopyPastDialogue(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public void VisibleDialogue() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.copypast_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView_copypast);
        recyclerView.setLayoutManager(new NpaGridLayoutManager(activity, 3));
        recyclerView.setAdapter(new CopyPastAdapter(activity,
                type.equalsIgnoreCase("videos") ? Utills.CopyPastAlbum_VideoArray : Utills.CopyPastAlbum_Array,
                type, dialog));

        CustomButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
