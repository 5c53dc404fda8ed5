package photography.blackgallery.android.classes;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.Log;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Drives the text editor's StickerView: adds text stickers, gives the selected one, and shows or
 * hides the selection border (hidden, the view also takes no touches).
 */
public class CallStickerView {
    private static final String TAG = "CallStickerView";
    Activity activity;
    StickerView stickerView;

    public CallStickerView(Activity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    public void IntializeStickerView() {
        stickerView.setLocked(false);
    }

    public void IntializeStickerEvent() {
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.d(TAG, "onStickerDoubleTapped");
            }
        });
    }

    public void ShowBorder() {
        stickerView.setLocked(false);
    }

    public void HideBorder() {
        stickerView.setLocked(true);
    }

    /** Adds the text as a new sticker, over the drawable if one is given, and selects it. */
    public void AdTextViewSticker(String text, Drawable drawable) {
        TextSticker textSticker = new TextSticker(activity, drawable);
        textSticker.setText(text);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.resizeText();
        stickerView.addSticker(textSticker);
    }

    /** The selected sticker, or null when none is selected. */
    public Sticker GetStickerView() {
        return stickerView.getCurrentSticker();
    }

    /** Redraws the sticker after its text colour or font changed. */
    public void UpdateStickerDetail(Sticker sticker) {
        stickerView.replace(sticker);
    }
}
