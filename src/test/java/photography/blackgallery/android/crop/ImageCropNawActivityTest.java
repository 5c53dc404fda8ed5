/*
 * Opens the crop screen with a solid 300x200 bitmap handed over through `ImageUtils` and the call
 * flag set. It picks a 16:9 frame, taps Done and polls the looper until the activity finishes. It
 * then checks that the drawer activity was started and that exactly one JPEG under "Gallery
 * Editor" holds the crop.
 */
package photography.blackgallery.android.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.ImageUtils;

/** Crop opened from the after-call screen: Done saves the crop itself and opens the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropNawActivityTest {
    @Test
    public void cropFromCallIsSavedAsJpeg() throws Exception {
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF3366CC);
        // The crop screen takes its bitmap from this static setter, so the "path" extra is never
        // read as an image.
        ImageUtils.setMainBitmap(source);
        Intent intent = new Intent().putExtra("path", "/none.jpg").putExtra("IsShowFromCall", true);
        ImageCropNawActivity activity = Robolectric.buildActivity(ImageCropNawActivity.class, intent).setup().get();
        activity.onClickCropType(4); // 16:9
        activity.findViewById(R.id.iv_done).performClick();
        // Saving completes off the main thread, so the test idles the looper up to 300 times, with
        // 20 ms sleeps in between.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals(SlidingDrawer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Gallery Editor").listFiles();
        assertEquals(1, saved.length);
        Bitmap crop = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        assertEquals(300, crop.getWidth());
        // The widest 16:9 frame inside 300x200 is 300 wide and 300 × 9 / 16 = 168.75 tall, saved
        // as 169.
        assertEquals(169, crop.getHeight());
    }
}
