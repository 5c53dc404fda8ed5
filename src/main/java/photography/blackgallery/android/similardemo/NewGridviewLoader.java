package photography.blackgallery.android.similardemo;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.classes.ImageItem;

/**
 * Loads the thumbnail of an {@link ImageItem} into the associated {@link ImageView} and sets the
 * checked state of the associated {@link CheckBox}.
 * If the item has no image path, a placeholder drawable is shown instead.
 */
public class NewGridviewLoader extends AsyncTask<ImageItem, Void, String> {

    Boolean checkboxstatus;
    Context imageloadercontext;

    ImageLoader imageLoader;
    DisplayImageOptions options;
    private final WeakReference<ImageView> imageViewReference;
    private final WeakReference<CheckBox> checkBoxReference;

    /**
     * Weak references let a recycled or destroyed grid cell be collected while the task is still
     * pending.
     */
    public NewGridviewLoader(Context context, ImageView imageView, CheckBox chk1, ImageLoader imageLoader, DisplayImageOptions options) {
        // Use a WeakReference to ensure the ImageView can be garbage collected
        imageViewReference = new WeakReference<ImageView>(imageView);
        this.checkBoxReference = new WeakReference<>(chk1);
        this.imageloadercontext = context;
        this.imageLoader = imageLoader;
        this.options = options;
    }

    // Read the image path and checked state in background.
    @Override
    protected String doInBackground(ImageItem... params) {
        String image = params[0].getImage();
        // Only the first item is read; further arguments are ignored and an empty call throws. The
        // flag is kept in a field so that onPostExecute can apply it.
        checkboxstatus = params[0].isImageCheckBox();

        return image;
    }

    // Once complete, see if ImageView is still around and load the image into it.
    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        if (imageViewReference != null) {
            final ImageView imageView = (ImageView) imageViewReference.get();
            final CheckBox chk = this.checkBoxReference.get();
            // If the view was already collected, nothing is updated, not even the checkbox.
            if (imageView != null)
                if (path != null) {

                    // The path is percent-decoded before the file URL is built, so escaped
                    // characters in stored paths reach the loader literally.
                    Glide.with(imageloadercontext)
                            .load("file:///" + Uri.decode(path))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .override(Utills.getWidth(32.0F), Utills.getHeight(19.0F))
                            .centerCrop()
                            .into(imageView);
                    chk.setChecked(checkboxstatus);
                }
                else {
                    // A null path shows the placeholder and leaves the checkbox state untouched.
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_launcher_background));
                }
        }
    }
}
