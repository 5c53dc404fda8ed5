/*
 * Runs the crop screen. onCreate loads the bitmap into a CropImageView and fills a horizontal row
 * of CropType entries; taps on the row come back through onClickCropType with the row index. That
 * index is looked up in the ratios table, so the row list and the table must stay in the same
 * order. onDone takes the cropped bitmap and either hands it back through ImageUtils or saves it
 * on a worker thread, returning to the UI thread for toasts and navigation.
 */
package photography.blackgallery.android.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.ImageUtils;
import photography.blackgallery.android.activity.BaseActivity;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.adapters.CropTypeAdapter;
import photography.blackgallery.android.databinding.ImageCropNewScreenBinding;

/**
 * Crops the bitmap held by ImageUtils (or, if none, the image at extra "path") to a frame of the
 * ratio picked in the row below it. From the editor, Done puts the cropped bitmap back in
 * ImageUtils with RESULT_OK. From the after-call screen (extra IsShowFromCall), Done saves it as
 * a JPEG in the editor's folder, with a media scan, and opens the gallery.
 */
public class ImageCropNawActivity extends BaseActivity implements CropTypeAdapter.OnCropTypeInterface {
    ImageCropNewScreenBinding binding;
    CropTypeAdapter cropTypeAdapter;
    /**
     * The image being cropped. It is null when neither ImageUtils nor the path extra supplied one.
     */
    Bitmap bitmap;
    /**
     * Width and height of each entry's ratio, in the order of the row; {0, 0} is the free frame.
     */
    int[][] ratios = {{0, 0}, {1, 1}, {4, 3}, {3, 4}, {16, 9}, {9, 16}, {3, 2}, {2, 3}, {5, 4}, {4, 5},
            {1, 2}, {210, 297}, {148, 210}, {820, 312}, {1200, 630}, {9, 16}, {2, 3}, {3, 1}, {2, 1}, {16, 9}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is a merge of a toolbar, the crop view (weight 1) and the ratio row, laid
        // out top to bottom.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        // Inflating with root as the parent attaches the merged views to it.
        binding = ImageCropNewScreenBinding.inflate(getLayoutInflater(), root);

        // A bitmap already held by ImageUtils takes precedence; the path extra is decoded only
        // when there is none.
        bitmap = ImageUtils.getMainBitmap();
        if (bitmap == null && getIntent().getStringExtra("path") != null) {
            bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        }
        binding.cropImageView.setImageBitmap(bitmap);
        // Starts in free mode, matching the first entry of the row.
        binding.cropImageView.setCropMode(CropImageView.CropMode.FREE);

        // Twenty entries in the same order as ratios: entry 11, "A4", maps to {210, 297}.
        ArrayList<CropType> cropTypes = new ArrayList<>();
        cropTypes.add(new CropType(getString(R.string.crop_free), R.drawable.icc_crop));
        cropTypes.add(new CropType("1:1", R.drawable.ratio_1_1));
        cropTypes.add(new CropType("4:3", R.drawable.ratio_4_3));
        cropTypes.add(new CropType("3:4", R.drawable.ratio_3_4));
        cropTypes.add(new CropType("16:9", R.drawable.ratio_16_9));
        cropTypes.add(new CropType("9:16", R.drawable.ratio_9_16));
        cropTypes.add(new CropType("3:2", R.drawable.ratio_3_2));
        cropTypes.add(new CropType("2:3", R.drawable.ratio_2_3));
        cropTypes.add(new CropType("5:4", R.drawable.ratio_5_4));
        cropTypes.add(new CropType("4:5", R.drawable.ratio_4_5));
        cropTypes.add(new CropType("1:2", R.drawable.ratio_1_2));
        cropTypes.add(new CropType("A4", R.drawable.ratio_a4));
        cropTypes.add(new CropType("A5", R.drawable.ratio_a5));
        cropTypes.add(new CropType("FB Cover", R.drawable.ratio_fbcover));
        cropTypes.add(new CropType("FB Post", R.drawable.ratio_fbpost));
        cropTypes.add(new CropType("Story", R.drawable.ratio_insstory));
        cropTypes.add(new CropType("Pin", R.drawable.ratio_pinpost));
        cropTypes.add(new CropType("Header", R.drawable.ratio_twitterheader));
        cropTypes.add(new CropType("Tweet", R.drawable.ratio_twitterpost));
        cropTypes.add(new CropType("YouTube", R.drawable.ratio_youtubecover));

        cropTypeAdapter = new CropTypeAdapter(this, this);
        binding.cropRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.cropRecyclerview.setAdapter(cropTypeAdapter);
        cropTypeAdapter.Addall(cropTypes);

        binding.ivClose.setOnClickListener(view -> finish());
        binding.ivDone.setOnClickListener(view -> onDone());
    }

    @Override
    public void onClickCropType(int position) {
        // A zero width marks the free frame. Otherwise the pair is passed as a custom ratio, so
        // tapping "4:3" at index 2 calls setCustomRatio(4, 3).
        if (ratios[position][0] == 0) {
            binding.cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            binding.cropImageView.setCustomRatio(ratios[position][0], ratios[position][1]);
        }
    }

    private void onDone() {
        // With no cropped bitmap the screen closes without calling setResult, so the caller
        // receives RESULT_CANCELED.
        Bitmap cropped = binding.cropImageView.getCroppedBitmap();
        if (cropped == null) {
            finish();
            return;
        }
        // Without the IsShowFromCall extra the crop stays in memory: ImageUtils holds the result,
        // and RESULT_OK tells the caller to read it.
        if (!getIntent().getBooleanExtra("IsShowFromCall", false)) {
            ImageUtils.setMainBitmap(cropped);
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Done stays disabled while the save runs, so a second tap cannot start another save. It
        // is enabled again only on failure.
        binding.ivDone.setEnabled(false);
        // File writing runs off the UI thread; every view change and toast goes back through
        // runOnUiThread.
        new Thread(() -> {
            // Saved as the editor saves: JPEG at quality 100 under "Gallery Editor", named by time.
            File folder = new File(Environment.getExternalStorageDirectory().toString(), "Gallery Editor");
            folder.mkdir();
            // The file is named from the current time as yyyyMMdd_HHmmss with a .jpg suffix.
            File pictureFile = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(pictureFile);
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the user sees a toast and can tap Done again; no scan or
                // navigation follows.
                runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    binding.ivDone.setEnabled(true);
                });
                return;
            }
            // Scanning the new file lets media queries find it.
            MediaScannerConnection.scanFile(ImageCropNawActivity.this, new String[]{pictureFile.getPath()}, null, null);
            runOnUiThread(() -> {
                // Raises InnerPhotoAlbumActivity's static IsUpdatePhotoFoldeList flag before
                // leaving.
                InnerPhotoAlbumActivity.IsUpdatePhotoFoldeList = true;
                Toast.makeText(getApplicationContext(), getString(R.string.saved_edit_image), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ImageCropNawActivity.this, SlidingDrawer.class);
                intent.putExtra("isFromCalldorado", true);
                // SlidingDrawer is started in a new task with a boolean extra set, and this screen
                // then finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            });
        }).start();
    }
}
