/*
 * Runs a single-image editor screen. A background thread decodes the image named by the intent's
 * "path" extra, down-sampled and turned upright from its EXIF orientation, into the working bitmap
 * and builds filter thumbnails while the menus stay disabled. Crop, filter and blur each open a
 * panel that previews on img_bg, then either commits into bitmap with a done button or restores it
 * with a close button; crop works on the separate cropUpdateBitmap. Crop and add text pass images
 * to their screens through ImageUtils' shared main bitmap. isEdited drives the save button and the
 * discard prompt, and AsynchSaveImage writes bitmap as a JPEG after an optional interstitial ad.
 */
package photography.blackgallery.android.editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.enrique.stackblur.StackBlurManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.GoogleMobileAdsConsentManager;
import photography.blackgallery.android.Utill.ImageUtils;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.RotateTransformation;
import photography.blackgallery.android.Utill.SimpleDividerItemDecoration;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.BaseActivity;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.activity.SlideShowActivity;
import photography.blackgallery.android.crop.ImageCropNawActivity;
import photography.blackgallery.android.gradientbutton.GradientButton;
import photography.blackgallery.android.imageprocessors.Filter;
import photography.blackgallery.android.imageprocessors.ThumbnailsAdapter;
import photography.blackgallery.android.imageprocessors.utils.FilterPack;
import photography.blackgallery.android.imageprocessors.utils.ThumbnailItem;
import photography.blackgallery.android.imageprocessors.utils.ThumbnailsManager;
import photography.blackgallery.android.services.GetFileListData;

/**
 * Receives thumbnail taps through onFilterSelected, since this activity is the listener handed to
 * ThumbnailsAdapter.
 */
public class EditImageActivity extends BaseActivity implements ThumbnailsAdapter.ThumbnailsAdapterListener {

    /**
     * Selectors for flipImage; any other value makes it return null without touching the image.
     */
    public static final int FLIP_HORIZONTAL = 2;
    public static final int FLIP_VERTICAL = 1;
    /**
     * Request code for AddTextActivity; a RESULT_OK reply with it commits ImageUtils' main bitmap
     * into bitmap.
     */
    public static int REQUEST_ADD_TEXT = 221;
    /**
     * Committed working image: panels open on it, done buttons and add text replace it, and
     * AsynchSaveImage writes it. It is null until the loader in Init finishes and stays null if
     * decoding fails, which the crop, filter and blur menus check.
     */
    Bitmap bitmap;
    Bitmap OriginalBitmap;
    ImageView img_bg;
    String OriginaLimgPath = null;
    ImageView iv_closeCrop, iv_doneCrop, iv_closeFilter, iv_doneFilter, iv_closeBlur, iv_doneBlur, img_back;
    RelativeLayout rel_crop, rel_filter, rel_blur;
    LinearLayout lout_flipVertical, lout_rotate, lout_crop, lout_flipHorizontal;
    LinearLayout lout_cropMenu, lout_filterMenu, lout_blurMenu, lout_addTextMenu;
    Filter filter;
    ThumbnailsAdapter mAdapter;
    /**
     * True while the screen holds changes worth saving; it decides save button visibility and
     * whether back asks before discarding.
     */
    boolean isEdited = false;
    /**
     * True once an edit has been committed with a done button or by add text.
     */
    boolean hasCommittedEdits = false;
    /**
     * Full-size filtered preview built by onFilterSelected; done copies it into bitmap, and both
     * done and close recycle it.
     */
    Bitmap filterBitmap;
    /**
     * Last blur radius read from the seek bar; it starts at 0 and carries over between blur
     * sessions.
     */
    int radius = 0;
    GradientButton relative_done;
    private StackBlurManager _stackBlurManager;
    SeekBar seekBarblur;
    LinearLayout menu_bottom;
    RelativeLayout marker_progress;
    RecyclerView recyclerView;
    List<ThumbnailItem> thumbnailItemList;
    String NewCropImagePath = null;
    static {
        // Loads the native library once, when the class is initialised, before any instance
        // exists.
        System.loadLibrary("NativeImageProcessor");
    }
    /**
     * Request code for the crop screen; its reply only updates cropUpdateBitmap, which becomes
     * bitmap on the crop panel's done.
     */
    public static int REQUEST_CODE_CROP = 231;
    Toolbar toolbar;
    /**
     * Crop-panel image: it starts as the same object as bitmap when the panel opens, is replaced
     * by each rotate, flip and crop result, and reaches bitmap only through iv_doneCrop. Null
     * until the crop panel is first opened.
     */
    Bitmap cropUpdateBitmap;
    /**
     * Binds views, then loads the image off the main thread; the four menus stay disabled and the
     * progress marker shown until the loader posts its final UI step.
     */
    private void Init() {
        toolbar=findViewById(R.id.toolbar);
        menu_bottom=(LinearLayout)findViewById(R.id.menu_bottom);
        lout_cropMenu = (LinearLayout) findViewById(R.id.lout_cropMenu);
        lout_filterMenu = (LinearLayout) findViewById(R.id.lout_filterMenu);
        lout_blurMenu = (LinearLayout) findViewById(R.id.lout_blurMenu);
        lout_addTextMenu = (LinearLayout) findViewById(R.id.lout_addTextMenu);

        lout_crop = (LinearLayout) findViewById(R.id.lout_crop);
        lout_rotate = (LinearLayout) findViewById(R.id.lout_rotate);
        lout_flipVertical = (LinearLayout) findViewById(R.id.lout_flipVertical);
        lout_flipHorizontal = (LinearLayout) findViewById(R.id.lout_flipHorizontal);

        rel_crop = (RelativeLayout) findViewById(R.id.rel_crop);
        rel_filter = (RelativeLayout) findViewById(R.id.rel_filter);
        rel_blur = (RelativeLayout) findViewById(R.id.rel_blur);
        img_bg = (ImageView) findViewById(R.id.img_bg);

        iv_closeCrop = (ImageView) findViewById(R.id.iv_closeCrop);
        iv_doneCrop = (ImageView) findViewById(R.id.iv_doneCrop);
        iv_closeFilter = (ImageView) findViewById(R.id.iv_closeFilter);
        iv_doneFilter = (ImageView) findViewById(R.id.iv_doneFilter);
        iv_closeBlur = (ImageView) findViewById(R.id.iv_closeBlur);
        iv_doneBlur = (ImageView) findViewById(R.id.iv_doneBlur);
        seekBarblur = (SeekBar) findViewById(R.id.seekBarblur);
        relative_done = (GradientButton) findViewById(R.id.relative_done);
        relative_done.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        img_back = (ImageView) findViewById(R.id.img_back);
        marker_progress = (RelativeLayout) findViewById(R.id.marker_progress);
        lout_cropMenu.setEnabled(false);
        lout_filterMenu.setEnabled(false);
        lout_blurMenu.setEnabled(false);
        lout_addTextMenu.setEnabled(false);
        // Decoding and thumbnail work happen on this thread; every view change is posted back with
        // runOnUiThread.
        new Thread(() -> {
            try {
                OriginaLimgPath = getIntent().getStringExtra("path");
                runOnUiThread(() -> {
                    // Glide shows the file as a preview while the full decode below runs; the
                    // decoded bitmap is shown only once a panel opens.
                    Glide.with(this)
                            .load(OriginaLimgPath)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(img_bg);
                });
                bitmap = getBitmap(OriginaLimgPath);
                OriginalBitmap = Bitmap.createBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The list is created before the adapter, so the adapter and prepareThumbnail
                // share one list object and thumbnails show whichever finishes first.
                thumbnailItemList = new ArrayList<>();
                if (bitmap != null) {
                    // prepareThumbnail starts its own thread, so this returns at once and the
                    // menus can be enabled before thumbnails are ready.
                    prepareThumbnail(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when decoding failed, so the menus are enabled either way; crop, filter
            // and blur then return early while bitmap is null.
            runOnUiThread(() -> {
                mAdapter = new ThumbnailsAdapter(getApplicationContext(), thumbnailItemList, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
                recyclerView.setAdapter(mAdapter);
                marker_progress.setVisibility(View.GONE);
                lout_cropMenu.setEnabled(true);
                lout_filterMenu.setEnabled(true);
                lout_blurMenu.setEnabled(true);
                lout_addTextMenu.setEnabled(true);
            });
        }).start();
    }

    /**
     * Doubles the sample size while both halved dimensions divided by it still reach the request.
     * For 4000x3000 and 1080x768: halves are 2000x1500, size 1 passes and becomes 2, then 1500 / 2
     * = 750 is below 768, so it returns 2 and decodes 2000x1500. Images already within the request
     * get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Decodes in two passes over two streams: the first reads only the size, the second decodes at
     * the computed sample size. Throws FileNotFoundException if the file cannot be opened; data
     * BitmapFactory cannot decode yields null.
     */
    public static Bitmap decodeSampledBitmap(File f, int reqWidth, int reqHeight) throws FileNotFoundException {


        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        FileInputStream boundsIn = new FileInputStream(f);
        try {
            BitmapFactory.decodeStream(boundsIn, null, options);
        } finally {
            closeQuietly(boundsIn);
        }


        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        // A new stream is opened because the first was read and closed.
        FileInputStream in = new FileInputStream(f);
        Bitmap bmp;
        try {
            bmp = BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }

        return bmp;
    }

    /**
     * Close errors are only logged, so the finally blocks never replace the decode result with an
     * exception.
     */
    private static void closeQuietly(FileInputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge the seek bar listener uses to run the blur on this activity.
     */
    static void applyBlurFromSeekBar(EditImageActivity incomingVar) {
        incomingVar.onBlur();
    }

    /**
     * Reads the seek bar position into radius on a worker thread, then posts a runnable that blurs
     * the image _stackBlurManager was built from when the panel opened and shows it. This is a
     * preview; iv_doneBlur processes radius again to commit.
     */
    private void onBlur() {

        new Thread(() -> {


            radius = seekBarblur.getProgress();


            runOnUiThread(() -> {

                img_bg.setImageBitmap(_stackBlurManager.process(radius));
            });
        }).start();

    }

    /**
     * Angle of the latest rotation step; after rotateImage it equals the requested degrees mod
     * 360, so 90 for every rotate tap.
     */
    int mAngle = 0;

    /**
     * Glide receives the current cropUpdateBitmap and turns it by mAngle for display, then
     * cropUpdateBitmap is replaced by a matrix-rotated copy, so four taps return both to the
     * start. Glide must take the bitmap before the reassignment, or the preview would be turned
     * twice.
     */
    private void rotateImage(int degrees) {
        // the difference cancels out, so each call turns by the given degrees only
        mAngle = (int) (((float) (mAngle + degrees) - mAngle) % 360.0f);

        Glide.with(getApplicationContext())
                .load(cropUpdateBitmap)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .transform(new RotateTransformation(getApplicationContext(), mAngle))
                .into(img_bg);

        Matrix matrix = new Matrix();
        matrix.postRotate(mAngle);
        cropUpdateBitmap = Bitmap.createBitmap(cropUpdateBitmap, 0, 0, cropUpdateBitmap.getWidth(), cropUpdateBitmap.getHeight(), matrix, true);
    }

    /**
     * Applies the stored language code to this activity's resources; with none stored the device
     * locale stays. It also sets the default Locale, which the SimpleDateFormat in
     * AsynchSaveImage, built without a Locale, then uses.
     */
    private void updateLanguage() {
        String languageCode = LoginPreferenceManager.GetStringData(this, "language_code");
        Configuration config = getResources().getConfiguration();
        if (TextUtils.isEmpty(languageCode)) {
            return;
        }
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        config.setLayoutDirection(locale);

        getResources().updateConfiguration(configuration,
                getApplicationContext().getResources().getDisplayMetrics());
    }


    /**
     * Wires every control; it needs the views Init has already looked up.
     */
    public void OnclickEvent() {



        lout_cropMenu.setOnClickListener(view -> {
            if (bitmap == null) {
                return;
            }
            // Opening the crop panel shows the committed image and points cropUpdateBitmap at the
            // same object; rotate and flip then build new bitmaps rather than changing it in
            // place.
            rel_crop.setVisibility(View.VISIBLE);
            menu_bottom.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            img_bg.setImageBitmap(bitmap);
            cropUpdateBitmap=bitmap;

        });

        iv_closeCrop.setOnClickListener(view -> {
            rel_crop.setVisibility(View.GONE);
            menu_bottom.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            img_bg.setImageBitmap(bitmap);
            // Shows bitmap again and resets isEdited to whether anything was committed before,
            // hiding the save button if nothing was; the panel's changes are not copied into
            // bitmap.
            isEdited = hasCommittedEdits;
            setDoneVisibility();
        });

        iv_doneCrop.setOnClickListener(view -> {
            loadInterstitialAd();
            rel_crop.setVisibility(View.GONE);
            menu_bottom.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            isEdited = true;
            hasCommittedEdits = true;
            // Commits the crop panel's result, so the next crop session starts from it.
            bitmap=cropUpdateBitmap;
            img_bg.setImageBitmap(bitmap);
            setDoneVisibility();
        });

        lout_crop.setOnClickListener(view -> {
            // The crop screen reads its input from ImageUtils' shared main bitmap, so the
            // crop-panel image, rotations and flips included, is stored there before launch.
            ImageUtils.setMainBitmap(cropUpdateBitmap);
            Intent intent = new Intent(EditImageActivity.this, ImageCropNawActivity.class);
            intent.putExtra("path", OriginaLimgPath);
            startActivityForResult(intent, REQUEST_CODE_CROP);
        });

        // Rotate and flip need cropUpdateBitmap, which exists only after the crop panel has been
        // opened once.
        lout_rotate.setOnClickListener(view -> {
            if (cropUpdateBitmap != null)
                rotateImage(90);
        });

        lout_flipVertical.setOnClickListener(view -> {
            if (cropUpdateBitmap != null)
                flipImage(FLIP_VERTICAL);
        });

        lout_flipHorizontal.setOnClickListener(view -> {
            if (cropUpdateBitmap != null)
                flipImage(FLIP_HORIZONTAL);
        });

        lout_filterMenu.setOnClickListener(view -> {
            if (bitmap == null) {
                return;
            }
            rel_filter.setVisibility(View.VISIBLE);
            menu_bottom.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            img_bg.setImageBitmap(bitmap);
            setDoneVisibility();
        });

        iv_closeFilter.setOnClickListener(view -> {
            rel_filter.setVisibility(View.GONE);
            menu_bottom.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);

            // Reverts the flag to the committed state so a discarded filter preview does not leave
            // the save button shown.
            isEdited = hasCommittedEdits;

            if (bitmap != null && !bitmap.isRecycled()) {
                img_bg.setImageBitmap(bitmap);
            }

            // Frees the preview's memory; previews never change bitmap itself.
            if (filterBitmap != null) {
                if (!filterBitmap.isRecycled()) {
                    filterBitmap.recycle();
                }
                filterBitmap = null;
            }
            setDoneVisibility();
        });

        iv_doneFilter.setOnClickListener(view -> {
            loadInterstitialAd();
            rel_filter.setVisibility(View.GONE);
            menu_bottom.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);

            // Set even when no filter was chosen, so pressing done without a selection still shows
            // the save button.
            isEdited = true;

            // Commits only after a filter has been previewed: the old bitmap is recycled, the new
            // one is built from the preview, and the preview is then recycled.
            if (filter != null && filterBitmap != null) {
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = null;
                }
                bitmap = Bitmap.createBitmap(filterBitmap);
                hasCommittedEdits = true;
                img_bg.setImageBitmap(bitmap);

                if (!filterBitmap.isRecycled()) {
                    filterBitmap.recycle();
                }
                filterBitmap = null;
            }
            setDoneVisibility();
        });

        lout_blurMenu.setOnClickListener(view -> {
            if (bitmap == null) {
                return;
            }
            // The blur manager is rebuilt from the committed bitmap each time the panel opens, so
            // a blur never stacks on an uncommitted preview.
            _stackBlurManager = new StackBlurManager(bitmap);
            rel_blur.setVisibility(View.VISIBLE);
            menu_bottom.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            img_bg.setImageBitmap(bitmap);
            setDoneVisibility();
        });

        iv_closeBlur.setOnClickListener(view -> {
            rel_blur.setVisibility(View.GONE);
            menu_bottom.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            img_bg.setImageBitmap(bitmap);
            isEdited = hasCommittedEdits;
            setDoneVisibility();
        });

        iv_doneBlur.setOnClickListener(view -> {
            loadInterstitialAd();
            rel_blur.setVisibility(View.GONE);
            menu_bottom.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            // Uses the radius from the last seek bar release; if the bar was not released this
            // session, the earlier session's radius, or 0, is used.
            bitmap = _stackBlurManager.process(radius);
            hasCommittedEdits = true;
            img_bg.setImageBitmap(bitmap);

            isEdited = true;
            setDoneVisibility();
        });

        // Only releasing the thumb triggers a blur, so dragging does not start one per progress
        // step.
        SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar _seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar _seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar _seekBar) {
                applyBlurFromSeekBar(EditImageActivity.this);
            }
        };
        seekBarblur.setOnSeekBarChangeListener(mSeekListener);

        lout_addTextMenu.setOnClickListener(view -> {

            // Add text reads ImageUtils' shared main bitmap and is given the committed bitmap, not
            // the crop-panel image.
            ImageUtils.setMainBitmap(bitmap);
            Intent intent = new Intent(EditImageActivity.this, AddTextActivity.class);
            intent.putExtra("path", OriginaLimgPath);
                    startActivityForResult(intent, REQUEST_ADD_TEXT);
        });

        // When an interstitial is loaded and the app is not purchased, saving starts after the ad
        // is dismissed or fails to show or load; otherwise it starts at once.
        relative_done.getButton().setOnClickListener(view -> {


            if ((AdmobAdManager.IS_ADMOB_INT_LOAD) && (!LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED))) {
                AdmobAdManager.getInstance(this).setShowInterstitialAdListenerNew(new AdmobAdManager.ShowInterstitialAdListenerNew() {
                    @Override
                    public void dismissInterstitialAd(Activity activity) {
                        new AsynchSaveImage().execute((Void[]) null);
                    }

                    @Override
                    public void onLoadedInterstitialAd(Activity activity) {

                    }

                    @Override
                    public void onFailedInterstitialShow(AdError adError) {
                        new AsynchSaveImage().execute((Void[]) null);
                    }

                    @Override
                    public void onFailedToLoad(LoadAdError loadAdError) {
                        new AsynchSaveImage().execute((Void[]) null);
                    }
                });
                AdmobAdManager.getInstance(this).showInterstitialAdNew(this);
            } else {
                new AsynchSaveImage().execute((Void[]) null);
            }
        });

        img_back.setOnClickListener(view -> {

            EditImageActivity.this.finish();
        });
    }

    /**
     * Mirrors the crop-panel image: a -1 scale on y flips top to bottom, on x left to right, with
     * the size kept. Returns null for an unknown type, otherwise the committed bitmap field; the
     * flipped image lives in cropUpdateBitmap and is shown at once.
     */
    public Bitmap flipImage(int type) {
        Matrix matrix = new Matrix();
        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        cropUpdateBitmap = Bitmap.createBitmap(cropUpdateBitmap, 0, 0, cropUpdateBitmap.getWidth(), cropUpdateBitmap.getHeight(), matrix, true);
        img_bg.setImageBitmap(cropUpdateBitmap);
        return bitmap;
    }

    // convert from paths to Android Bitmap
    public Bitmap getBitmap(String imagePath) {
        // Decodes down-sampled toward 1080x768, then rotates for the 90, 180 and 270 EXIF
        // orientations; other orientations are left as decoded. Failures are only logged: a failed
        // decode returns null, and a failure after decoding returns the unrotated bitmap.
        Bitmap bitmap = null;
        try {
            int targetWidth = 1080;
            int targetHeight = 768;
            File f = new File(imagePath);
            bitmap = decodeSampledBitmap(f, targetWidth, targetHeight);


            // get the orientation of the image
            ExifInterface ei = new ExifInterface(imagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // rotate if image not properly oriented
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                            true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                            true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                            true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }



    /**
     * Preloads an interstitial after a committed edit so it can be ready at save time. It does
     * nothing if the manager reports an ad loaded; otherwise it creates the shared consent manager
     * if needed and, once consent info updates, loads an ad unless one is loaded or the app is
     * purchased.
     */
    public void loadInterstitialAd() {
        if (AdmobAdManager.getInstance(this).isAdLoad == false) {
            if (Utills.googleMobileAdsConsentManager == null) {
                Utills.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this);
            }
            Utills.googleMobileAdsConsentManager.CheckRequestConsentInfoUpdate(this, new GoogleMobileAdsConsentManager.ConcentMangaerRequestAd() {
                @Override
                public void onSuccess() {
                    if ((!AdmobAdManager.IS_ADMOB_INT_LOAD) && (!LoginPreferenceManager.GetbooleanData(EditImageActivity.this, Utills.ISAPPURCHASED))) {

                        AdmobAdManager.getInstance(EditImageActivity.this).loadInterstitialAdNew(EditImageActivity.this, getString(R.string.interstitial_inside));
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    /**
     * With unsaved edits, back asks before discarding; otherwise the activity just finishes.
     * Launches flagged IsShowFromCall reopen SlidingDrawer in a new task before finishing.
     */
    public void manageBackPress(){
        // register for backpress
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isEdited) {
                    new AlertDialog.Builder(EditImageActivity.this)
                            .setTitle(getString(R.string.in_app_name))
                            .setMessage(getString(R.string.discard_changes))
                            .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                if (getIntent().getBooleanExtra("IsShowFromCall",false)){
                                    Intent intent=new Intent(EditImageActivity.this, SlidingDrawer.class);
                                    intent.putExtra("isFromCalldorado",true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    EditImageActivity.this.startActivity(intent);
                                }
                                EditImageActivity.this.finish();
                            })
                            .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            }).show();
                } else {
                    EditImageActivity.this.finish();
                }

            }
        });
    }
    /**
     * Only RESULT_OK replies count. A crop reply updates just the crop-panel image, left for
     * iv_doneCrop to commit, while an add-text reply commits straight into bitmap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode==RESULT_OK){
            if (requestCode==REQUEST_CODE_CROP) {
                cropUpdateBitmap=ImageUtils.getMainBitmap();
                img_bg.setImageBitmap(cropUpdateBitmap);
                isEdited = true;
                setDoneVisibility();
            }
            if (requestCode==REQUEST_ADD_TEXT){
                bitmap=ImageUtils.getMainBitmap();
                hasCommittedEdits = true;
                img_bg.setImageBitmap(bitmap);
                isEdited = true;
                setDoneVisibility();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the content lay out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout uses the chosen
        // language's strings.
        updateLanguage();
        setContentView(R.layout.activity_edit_image);

        getIntent().getBooleanExtra("IsShowFromCall",false);
        // Init runs before OnclickEvent, which sets listeners on the views Init looks up.
        Init();
        OnclickEvent();
        manageBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ImageUtils' shared main bitmap that crop and add text passed through.
        ImageUtils.flushMainBitmap();
    }

    /**
     * Previews a filter on a mutable ARGB_8888 copy of bitmap on a worker thread, so filters never
     * stack. While one runs, taps are ignored and close and done are disabled, since both recycle
     * filterBitmap; all are restored when the result is shown.
     */
    @Override
    public void onFilterSelected(Filter filter) {

        if (!isFilerApplying) {
            isFilerApplying = true;
            iv_closeFilter.setEnabled(false);
            iv_doneFilter.setEnabled(false);
            marker_progress.setVisibility(View.VISIBLE);
            new Thread(() -> {


            filterBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.filter = filter;
            filter.processFilter(filterBitmap);

                runOnUiThread(() -> {
                    img_bg.setImageBitmap(filterBitmap);
                    marker_progress.setVisibility(View.GONE);
                    isFilerApplying = false;
                    iv_closeFilter.setEnabled(true);
                    iv_doneFilter.setEnabled(true);
                });
            }).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Bounding box, in pixels, for the thumbnail source image.
     */
    int maxWidth = 150;
    int maxHeight = 150;

    /**
     * Scales so the longer side is 150 with the aspect ratio kept: 4000x3000 gives w = 150 and h =
     * 3000 / (4000 / 150) = 112.5, truncated to 112; a square gives 150x150. Runs on its own
     * thread.
     */
    public void prepareThumbnail(Bitmap bitmap) {
        new Thread(() -> {
            int w;
            int h;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                w = maxWidth;
                h = (int) (bitmap.getHeight() / ((float) bitmap.getWidth() / w));
            } else if (bitmap.getHeight() > bitmap.getWidth()) {
                h = maxHeight;
                w = (int) (bitmap.getWidth() / ((float) bitmap.getHeight() / h));
            } else {
                h = maxHeight;
                w = maxWidth;
            }
            Bitmap bmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            if (bmap == null) {
                return;
            }
            Bitmap scaleBtmap = bmap;
            // Clears the manager and the list first, so repeated calls leave one set of thumbnails
            // rather than duplicates.
            ThumbnailsManager.clearThumbs();
            thumbnailItemList.clear();


            // add normal bitmap first
            ThumbnailItem thumbnailItem = new ThumbnailItem();
            // This entry has no filter set; it and every filtered entry share the same scaled
            // bitmap.
            thumbnailItem.image = scaleBtmap;
            thumbnailItem.filterName = getString(R.string.filter_normal);
            ThumbnailsManager.addThumb(thumbnailItem);

            List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());



            for (Filter filter : filters) {
                ThumbnailItem tI = new ThumbnailItem();
                tI.image = scaleBtmap;
                tI.filter = filter;
                tI.filterName = filter.getName();
                ThumbnailsManager.addThumb(tI);

            }

            // The items processThumbs returns are what the adapter shows, appended after the clear
            // above.
            thumbnailItemList.addAll(ThumbnailsManager.processThumbs(getApplicationContext()));


            // The adapter may not exist yet; Init later builds it over this same list, so the
            // items still appear.
            runOnUiThread(() -> {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }).start();

    }
    /**
     * Guards onFilterSelected so only one filter is processed at a time.
     */
    boolean isFilerApplying = false;

    /**
     * Shows the save button exactly when isEdited is true; each change to that flag is followed by
     * a call here.
     */
    public void setDoneVisibility() {
        if (isEdited) {
            relative_done.setVisibility(View.VISIBLE);
        } else {
            relative_done.setVisibility(View.GONE);
        }
    }

    /**
     * Writes bitmap as a JPEG on a background thread behind a progress dialog, then reports the
     * outcome and closes the editor on success.
     */
    public class AsynchSaveImage extends AsyncTask<Void, Void, Void> {

        String timeStamp;
        ProgressDialog progressDialog;
        File pictureFile;
        boolean isSaveFailed;

        /**
         * Dialog creation errors are ignored; onPostExecute checks progressDialog for null before
         * using it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(EditImageActivity.this);
                progressDialog.setMessage("Wait..");
                progressDialog.show();
            } catch (Exception e) {
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // yyyyMMdd_HHmmss gives one name per second; a save in the same second replaces the
            // earlier file, which is deleted first.
            timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            final String path = Environment.getExternalStorageDirectory().toString();
            File file = new File(path, "Gallery Editor");
            // mkdir creates only this one folder; if the folder cannot be made, the output stream
            // below throws and the save counts as failed.
            file.mkdir();
            pictureFile = new File(file, timeStamp + ".jpg");
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(pictureFile);
                if (!bitmap.isRecycled()) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                out.flush();
                out.close();

            } catch (IOException e) {
                e.printStackTrace();
                // Flags the failure for onPostExecute and removes the partial file.
                isSaveFailed = true;
                pictureFile.delete();
                return null;
            }
            final boolean[] isSuccess = new boolean[1];
            // Asks the media scanner to index the new file so galleries list it; the scan
            // completes asynchronously.
            MediaScannerConnection.scanFile(EditImageActivity.this, new String[]{pictureFile.getPath()}, null, (path1, uri) -> {
                isSuccess[0] = true;
            });

            return null;
        }

        /**
         * Acts only while the dialog is showing and the activity is not finishing. On failure it
         * dismisses and shows a toast; on success it returns RESULT_OK and finishes, reopening
         * SlidingDrawer first for call-screen launches.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressDialog != null && !EditImageActivity.this.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        if (isSaveFailed) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Tells InnerPhotoAlbumActivity to reload its folder list so the new file
                        // appears.
                        InnerPhotoAlbumActivity.IsUpdatePhotoFoldeList = true;
                        Toast.makeText(getApplicationContext(),getString(R.string.saved_edit_image),Toast.LENGTH_SHORT).show();
                        ImageUtils.deleteCropBitmap(EditImageActivity.this);
                        progressDialog.dismiss();
                        setResult(RESULT_OK);
                        if (getIntent().getBooleanExtra("IsShowFromCall",false)){
                            Intent intent=new Intent(EditImageActivity.this, SlidingDrawer.class);
                            intent.putExtra("isFromCalldorado",true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            EditImageActivity.this.startActivity(intent);
                        }
                        EditImageActivity.this.finish();
                        // Launches from the vault also build a GetFileListData for the album
                        // action after finish has been requested.
                        if (getIntent().getBooleanExtra(SlideShowActivity.fromPhotoVault,false)){
                            GetFileListData getFileListData = new GetFileListData(EditImageActivity.this, new Intent()
                                    .putExtra("action", "album"));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
