/*
 * Rotates Glide-loaded bitmaps by a fixed angle and makes the angle part of the transformation's
 * identity, so Glide's memory and disk caches keep results for different angles apart.
 */
package photography.blackgallery.android.Utill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that turns the image by the given degrees.
 */
public class RotateTransformation extends BitmapTransformation {
    private static final String ID = "photography.blackgallery.android.Utill.RotateTransformation";
    private final float rotateRotationAngle;

    public RotateTransformation(Context context, int rotateRotationAngle) {
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // Returns a new bitmap sized to the rotated bounds, e.g. 90 degrees turns 400x300 into
        // 300x400; filter=true smooths angles that are not right angles.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).rotateRotationAngle == rotateRotationAngle;
    }

    @Override
    public int hashCode() {
        // Mixes the angle's bit pattern into the id's hash so equal angles hash alike, matching
        // equals.
        return ID.hashCode() + Float.floatToIntBits(rotateRotationAngle);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Four bytes of the float angle follow the id, so disk cache keys differ by angle.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rotateRotationAngle).array());
    }
}
