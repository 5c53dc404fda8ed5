// Stand-in for SimpleCropView (com.isseiaoki.simplecropview, not served here): an image view with a crop frame that returns the cropped Bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the bitmap fitted in the view with a frame over it; outside the frame is dimmed. The
 * frame is kept in image pixels: dragging inside it moves it, dragging a corner resizes it (at
 * the crop mode's ratio, if it has one). getCroppedBitmap cuts the frame out of the bitmap.
 */
public class CropImageView extends ImageView {
    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int CORNER = 2;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final RectF frame = new RectF();
    private final RectF viewFrame = new RectF();
    private final float handleSize;
    private final float touchPadding;
    private final float minFrameSize;
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private float scale = 1;
    private float offsetX;
    private float offsetY;
    private int touchMode = NONE;
    private float anchorX;
    private float anchorY;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        handleSize = 8 * density;
        touchPadding = 16 * density;
        minFrameSize = 50 * density;
        overlayPaint.setColor(0xAA1C1C1C);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(0xFFFFFFFF);
    }

    /**
     * Only a Bitmap can be given here; SimpleCropView also loads from and saves to a Uri in the
     * background with callbacks.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        resetFrame();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The part of the bitmap under the frame; for CIRCLE, a circle cut from it on transparency. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int x = Math.max(0, Math.round(frame.left));
        int y = Math.max(0, Math.round(frame.top));
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(frame.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(frame.height())));
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
        return circle;
    }

    /** Width over height of the frame for the current mode, or 0 when it is free. */
    private float ratio() {
        switch (cropMode) {
            case FIT_IMAGE:
                return (float) bitmap.getWidth() / bitmap.getHeight();
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_3_4:
                return 3f / 4f;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE:
                return 1f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            default:
                return 0f;
        }
    }

    /** The largest frame of the mode's ratio, centred on the image. */
    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float ratio = ratio();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        frame.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    private void updateFit() {
        float availableW = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * handleSize;
        float availableH = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * handleSize;
        scale = Math.min(availableW / bitmap.getWidth(), availableH / bitmap.getHeight());
        offsetX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - bitmap.getWidth() * scale) / 2;
        offsetY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - bitmap.getHeight() * scale) / 2;
        viewFrame.set(offsetX + frame.left * scale, offsetY + frame.top * scale, offsetX + frame.right * scale, offsetY + frame.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateFit();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        overlayPath.reset();
        overlayPath.addRect(offsetX, offsetY, offsetX + bitmap.getWidth() * scale, offsetY + bitmap.getHeight() * scale, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) {
            overlayPath.addCircle(viewFrame.centerX(), viewFrame.centerY(), viewFrame.width() / 2, Path.Direction.CCW);
        } else {
            overlayPath.addRect(viewFrame, Path.Direction.CCW);
        }
        canvas.drawPath(overlayPath, overlayPaint);

        canvas.drawRect(viewFrame, framePaint);
        for (int i = 1; i < 3; i++) {
            float gx = viewFrame.left + viewFrame.width() * i / 3;
            float gy = viewFrame.top + viewFrame.height() * i / 3;
            canvas.drawLine(gx, viewFrame.top, gx, viewFrame.bottom, framePaint);
            canvas.drawLine(viewFrame.left, gy, viewFrame.right, gy, framePaint);
        }
        canvas.drawCircle(viewFrame.left, viewFrame.top, handleSize, handlePaint);
        canvas.drawCircle(viewFrame.right, viewFrame.top, handleSize, handlePaint);
        canvas.drawCircle(viewFrame.left, viewFrame.bottom, handleSize, handlePaint);
        canvas.drawCircle(viewFrame.right, viewFrame.bottom, handleSize, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !isEnabled()) {
            return false;
        }
        updateFit();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = NONE;
                float[][] corners = {{viewFrame.left, viewFrame.top, viewFrame.right, viewFrame.bottom},
                        {viewFrame.right, viewFrame.top, viewFrame.left, viewFrame.bottom},
                        {viewFrame.left, viewFrame.bottom, viewFrame.right, viewFrame.top},
                        {viewFrame.right, viewFrame.bottom, viewFrame.left, viewFrame.top}};
                for (float[] c : corners) {
                    if (Math.abs(x - c[0]) <= touchPadding && Math.abs(y - c[1]) <= touchPadding) {
                        // The opposite corner stays put while this one is dragged.
                        touchMode = CORNER;
                        anchorX = (c[2] - offsetX) / scale;
                        anchorY = (c[3] - offsetY) / scale;
                        break;
                    }
                }
                if (touchMode == NONE && viewFrame.contains(x, y)) {
                    touchMode = MOVE;
                }
                lastX = x;
                lastY = y;
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    float dx = (x - lastX) / scale;
                    float dy = (y - lastY) / scale;
                    dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else if (touchMode == CORNER) {
                    resizeTo((x - offsetX) / scale, (y - offsetY) / scale);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Moves the dragged corner to image point (px, py), within the image, at the mode's ratio. */
    private void resizeTo(float px, float py) {
        px = Math.max(0, Math.min(bitmap.getWidth(), px));
        py = Math.max(0, Math.min(bitmap.getHeight(), py));
        float min = minFrameSize / scale;
        float w = Math.max(min, Math.abs(px - anchorX));
        float h = Math.max(min, Math.abs(py - anchorY));
        float signX = px < anchorX ? -1 : 1;
        float signY = py < anchorY ? -1 : 1;
        float maxW = signX > 0 ? bitmap.getWidth() - anchorX : anchorX;
        float maxH = signY > 0 ? bitmap.getHeight() - anchorY : anchorY;
        w = Math.min(w, maxW);
        h = Math.min(h, maxH);
        float ratio = ratio();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float ex = anchorX + signX * w;
        float ey = anchorY + signY * h;
        frame.set(Math.min(anchorX, ex), Math.min(anchorY, ey), Math.max(anchorX, ex), Math.max(anchorY, ey));
    }
}
