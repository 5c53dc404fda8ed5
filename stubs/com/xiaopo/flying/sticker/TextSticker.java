// Stand-in for StickerView (com.xiaopo.flying.sticker, not served here): a sticker that draws a text.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Draws its text (over an optional background drawable). The box fits the text at the current
 * size and typeface, up to a width of 80% of the screen, so changing the typeface or text
 * resizes the box.
 */
public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int padding;
    private final int maxTextWidth;
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        this(context, null);
    }

    public TextSticker(Context context, Drawable drawable) {
        this.context = context;
        // A null drawable stays null in this stub, so draw paints no background, unlike the
        // library's TextSticker, which puts a transparent background drawable in its place when
        // given null.
        this.drawable = drawable;
        float density = context.getResources().getDisplayMetrics().density;
        padding = (int) (8 * density);
        maxTextWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
    }

    private StaticLayout makeLayout() {
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        width = Math.max(1, Math.min(width, maxTextWidth));
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment)
                .build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        canvas.translate(padding, padding);
        makeLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // The width comes from the text layout plus padding on both sides, unlike the library's
        // TextSticker, which reports the background drawable's intrinsic width.
        return makeLayout().getWidth() + 2 * padding;
    }

    @Override
    public int getHeight() {
        return makeLayout().getHeight() + 2 * padding;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setMaxTextSize(float sizeSp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.getResources().getDisplayMetrics()));
        return this;
    }

    /** The box always follows the text here, so there is nothing left to fit. */
    public TextSticker resizeText() {
        return this;
    }
}
