/*
 * Exercises each editor panel on a generated 240x160 JPEG and inspects the image that Done saves.
 * `open` writes the four-colour source under DCIM, builds the editor and waits for its filter
 * thumbnails. Each test opens one panel and drives it by clicks, or through the crop and text
 * activities whose results it feeds back. `save` taps Done, waits for the editor to finish and
 * decodes the single JPEG under "Gallery Editor". Pixel checks use `near` with a tolerance,
 * because JPEG changes exact colours.
 */
package photography.blackgallery.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import photography.blackgallery.android.AppStartTest;
import photography.blackgallery.android.R;
import photography.blackgallery.android.crop.ImageCropNawActivity;

/**
 * Each panel of the editor on a 240x160 JPEG with red, green, blue and yellow quarters, then
 * Done, checking the JPEG saved under "Gallery Editor".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// instrumented, so that Robolectric makes the class's System.loadLibrary a no-op
@Config(instrumentedPackages = "photography.blackgallery.android.editor")
public class EditImageActivityTest {
    /**
     * These are opaque ARGB colours, one for each quarter of the source.
     */
    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, YELLOW = 0xFFFFFF00;

    /**
     * Polls at most 600 times with 20 ms sleeps, which gives background decoding and filtering up
     * to about 12 s.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static String makeImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int[] colors = {RED, GREEN, BLUE, YELLOW};
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            // Quarter `i` lies at column `i % 2` and row `i / 2`. Red is at (0,0)-(120,80), green
            // at (120,0)-(240,80), blue at (0,80)-(120,160) and yellow at (120,80)-(240,160).
            canvas.drawRect((i % 2) * 120, (i / 2) * 80, (i % 2) * 120 + 120, (i / 2) * 80 + 80, paint);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, "source.jpg");
        FileOutputStream out = new FileOutputStream(file);
        // Quality 100 keeps the compression error small, so the colour tolerances below can stay
        // tight.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file.getPath();
    }

    static EditImageActivity open() throws Exception {
        Intent intent = new Intent().putExtra("path", makeImage());
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // The editor is ready once its adapter exists and more than one filter thumbnail has been
        // made.
        waitFor(() -> activity.mAdapter != null && activity.thumbnailItemList.size() > 1);
        return activity;
    }

    /** Taps Done and returns the JPEG it saved. */
    static Bitmap save(EditImageActivity activity) throws Exception {
        assertEquals(View.VISIBLE, activity.relative_done.getVisibility());
        // The Done control is a wrapper view; the click has to reach its inner button.
        activity.relative_done.getButton().performClick();
        waitFor(activity::isFinishing);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Gallery Editor").listFiles();
        // Exactly one saved file is expected, so the test assumes the folder started out empty.
        assertEquals(1, saved.length);
        return BitmapFactory.decodeStream(new FileInputStream(saved[0]));
    }

    /**
     * Compares the red, green and blue channels separately and ignores alpha.
     */
    static boolean near(int color, int expected, int tolerance) {
        return Math.abs(Color.red(color) - Color.red(expected)) <= tolerance
                && Math.abs(Color.green(color) - Color.green(expected)) <= tolerance
                && Math.abs(Color.blue(color) - Color.blue(expected)) <= tolerance;
    }

    static void click(RecyclerView recyclerView, int position, int viewId) throws InterruptedException {
        // Scrolls first, because a holder exists only for positions that have been laid out.
        recyclerView.scrollToPosition(position);
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void previewShowsTheImageAndNormalKeepsIt() throws Exception {
        EditImageActivity activity = open();
        waitFor(() -> activity.img_bg.getDrawable() != null);
        activity.lout_filterMenu.performClick();
        click(activity.recyclerView, 0, R.id.thumbnail);
        waitFor(() -> !activity.isFilerApplying && activity.filterBitmap != null);
        // Entry 0 of the filter list leaves the image unchanged: the filtered bitmap equals an
        // ARGB copy of the original.
        assertTrue(activity.filterBitmap.sameAs(activity.bitmap.copy(Bitmap.Config.ARGB_8888, false)));
    }

    @Test
    public void rotateAndFlipAreSaved() throws Exception {
        EditImageActivity activity = open();
        activity.lout_cropMenu.performClick();
        activity.lout_rotate.performClick();
        activity.lout_flipHorizontal.performClick();
        activity.iv_doneCrop.performClick();
        Bitmap saved = save(activity);
        // turned a quarter clockwise, then mirrored left to right
        assertEquals(160, saved.getWidth());
        assertEquals(240, saved.getHeight());
        // Turning 240x160 clockwise moves red to the top right. Flipping it left to right brings
        // red back to x 0–80, y 0–120, so (40,60) is red. The same trace puts blue at (120,60),
        // green at (40,180) and yellow at (120,180).
        assertTrue(near(saved.getPixel(40, 60), RED, 40));
        assertTrue(near(saved.getPixel(120, 60), BLUE, 40));
        assertTrue(near(saved.getPixel(40, 180), GREEN, 40));
        assertTrue(near(saved.getPixel(120, 180), YELLOW, 40));
    }

    @Test
    public void closingTheFilterPanelKeepsACommittedRotate() throws Exception {
        EditImageActivity activity = open();
        activity.lout_cropMenu.performClick();
        activity.lout_rotate.performClick();
        activity.iv_doneCrop.performClick();
        activity.lout_filterMenu.performClick();
        // Closing the filter panel without a filter must not undo the rotation already committed,
        // so the saved image is still 160x240.
        activity.iv_closeFilter.performClick();
        Bitmap saved = save(activity);
        assertEquals(160, saved.getWidth());
        assertEquals(240, saved.getHeight());
    }

    @Test
    public void squareCropIsSaved() throws Exception {
        EditImageActivity activity = open();
        activity.lout_cropMenu.performClick();
        activity.lout_crop.performClick();
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropNawActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The crop intent that was recorded is replayed into a real crop activity, and its result
        // is returned with `receiveResult`.
        ImageCropNawActivity crop = Robolectric.buildActivity(ImageCropNawActivity.class, cropIntent).setup().get();
        // Position 1 of the crop list is the 1:1 frame.
        click(crop.findViewById(R.id.crop_recyclerview), 1, R.id.lin_crop);
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.shot(crop.getWindow().getDecorView(), "ImageCropNawActivity");
        crop.findViewById(R.id.iv_done).performClick();
        assertTrue(crop.isFinishing());
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, null);
        activity.iv_doneCrop.performClick();
        Bitmap saved = save(activity);
        // the largest centred 1:1 frame of 240x160
        assertEquals(160, saved.getWidth());
        assertEquals(160, saved.getHeight());
        // The centred 160x160 frame spans x 40–200 of the source. Red (source x 0–120, y 0–80)
        // maps to (40,40), and yellow (source x 120–240, y 80–160) maps to (120,120).
        assertTrue(near(saved.getPixel(40, 40), RED, 40));
        assertTrue(near(saved.getPixel(120, 120), YELLOW, 40));
    }

    @Test
    public void chosenFilterIsSaved() throws Exception {
        EditImageActivity activity = open();
        activity.lout_filterMenu.performClick();
        // entry 13 is Adele, a grey filter, on its thumbnail and on the image
        Bitmap thumb = activity.thumbnailItemList.get(13).image;
        int thumbPixel = thumb.getPixel(thumb.getWidth() / 4, thumb.getHeight() / 4);
        // On the thumbnail, a point in the red quarter has about equal red and green, which shows
        // the filter greys it.
        assertEquals(Color.red(thumbPixel), Color.green(thumbPixel), 10);
        click(activity.recyclerView, 13, R.id.thumbnail);
        waitFor(() -> !activity.isFilerApplying && activity.filterBitmap != null);
        activity.iv_doneFilter.performClick();
        Bitmap saved = save(activity);
        assertEquals(240, saved.getWidth());
        int pixel = saved.getPixel(60, 40);
        assertEquals(Color.red(pixel), Color.green(pixel), 10);
        assertEquals(Color.red(pixel), Color.blue(pixel), 10);
        // The red quarter comes out a mid-dark grey: all three channels agree within 10, and red
        // is between 40 and 120.
        assertTrue(Color.red(pixel) > 40 && Color.red(pixel) < 120);
    }

    @Test
    public void blurIsSaved() throws Exception {
        EditImageActivity activity = open();
        activity.lout_blurMenu.performClick();
        SeekBar seekBar = activity.seekBarblur;
        seekBar.setProgress(10);
        // `setProgress` does not call `onStopTrackingTouch`, so the test calls the listener itself
        // to start the blur.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        waitFor(() -> activity.radius == 10);
        activity.iv_doneBlur.performClick();
        Bitmap saved = save(activity);
        assertEquals(240, saved.getWidth());
        // the red/green edge at x=120 is smeared: red just left of it takes in green
        int atEdge = saved.getPixel(118, 40);
        // x = 118 lies two pixels left of the red/green boundary at 120, so after blurring it
        // carries both red and green.
        assertTrue(Color.green(atEdge) > 60 && Color.red(atEdge) > 60);
        assertTrue(near(saved.getPixel(40, 40), RED, 40));
    }

    @Test
    public void addedTextIsSaved() throws Exception {
        EditImageActivity activity = open();
        activity.lout_addTextMenu.performClick();
        Intent textIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddTextActivity addText = Robolectric.buildActivity(AddTextActivity.class, textIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Text is typed into the dialog that this tap opens; the sticker exists only after Done is
        // tapped in that dialog.
        addText.loutAddText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText("HELLO");
        dialog.findViewById(R.id.tvDone).performClick();
        waitFor(() -> addText.callStickerView.GetStickerView() != null);
        addText.loutColor.performClick();
        // Colour entry 0 is white. The source has no white, so any white pixels counted later must
        // come from the text.
        click(addText.recyclerView, 0, R.id.iv_Color); // white
        AppStartTest.shot(addText.getWindow().getDecorView(), "AddTextActivity");
        addText.relativeDone.performClick();
        waitFor(addText::isFinishing);
        shadowOf(activity).receiveResult(textIntent, Activity.RESULT_OK, null);
        Bitmap saved = save(activity);
        // the picture alone, in its shape (3:2), with no black around it
        assertEquals(saved.getWidth() * 2 / 3.0, saved.getHeight(), 1);
        assertTrue(near(saved.getPixel(3, 3), RED, 40));
        assertTrue(near(saved.getPixel(saved.getWidth() - 4, saved.getHeight() - 4), YELLOW, 40));
        // Counts every pixel within 40 of white on each channel; more than 50 such pixels means
        // the text was drawn.
        int white = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                if (near(saved.getPixel(x, y), Color.WHITE, 40)) {
                    white++;
                }
            }
        }
        // the source has no white at all: the white pixels are the text's
        assertTrue("white pixels: " + white, white > 50);
    }
}
