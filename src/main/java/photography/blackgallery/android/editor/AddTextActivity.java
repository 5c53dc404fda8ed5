/*
 * Puts movable text stickers over the current main image and saves the result. onCreate first
 * calls init, which shows the image from ImageUtils, or a bundled drawable when there is none, and
 * sizes the sticker view to the image once it has been measured. It then binds the views, loads
 * the colour list and the font file names, and wires the buttons. The add-text button opens a
 * dialog whose text becomes a new sticker. The font and colour buttons fill one shared horizontal
 * list, and its callbacks restyle the sticker that is currently selected. Done hides the selection
 * border, renders the sticker view, and starts AsynchSaveImage, which captures the framed area,
 * stores it as the main bitmap, sets RESULT_OK and closes the screen.
 */
package photography.blackgallery.android.editor;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.ImageUtils;
import photography.blackgallery.android.adapters.HoRizontalFontAdapter;
import photography.blackgallery.android.adapters.HorizontalColorAdapterView;
import photography.blackgallery.android.classes.CallBackDialogueEvent;
import photography.blackgallery.android.classes.CallStickerView;
import photography.blackgallery.android.classes.ColorInterface;
import photography.blackgallery.android.classes.FontStyleInterface;
import photography.blackgallery.android.classes.TextPickerDialogue;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.imageprocessors.utils.ThumbnailItem;

public class AddTextActivity extends AppCompatActivity {

    /**
     * Captures squreframelayout as it is drawn, stores the capture as the new main bitmap and sets
     * RESULT_OK before the activity closes.
     */
    public class AsynchSaveImage extends AsyncTask<Void, Void, Void> {
        /**
         * Stays null if creating or showing the dialog throws in onPreExecute, and in that case
         * onPostExecute does not finish the activity.
         */
        ProgressDialog progressDialog;
        /**
         * Taken on the main thread in onPreExecute, then used in doInBackground.
         */
        Bitmap capture;

        @Override
        protected Void doInBackground(Void... voids) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Compresses the capture as JPEG at quality 100 into an in-memory stream. The bitmap
            // stored below is the uncompressed capture, not these bytes.
            capture.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            ImageUtils.setMainBitmap(capture);
            // The result is set before onPostExecute calls finish, so the calling screen receives
            // RESULT_OK.
            AddTextActivity.this.setResult(RESULT_OK);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Closes the screen only while the dialog is showing and the activity is not
                // already finishing. If the dialog was never shown, the screen stays open after
                // the save.
                if (this.progressDialog != null && !AddTextActivity.this.isFinishing() && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                    AddTextActivity.this.finish();
                }
            } catch (Exception unused) {
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AddTextActivity.this.getWindow().getDecorView().getRootView();
            // Reading the drawing cache must happen here on the main thread, before the work moves
            // to a background thread.
            AddTextActivity.this.squreframelayout.setDrawingCacheEnabled(true);

            // The cache bitmap is copied because turning the drawing cache off on the next line
            // releases it.
            this.capture = Bitmap.createBitmap(AddTextActivity.this.squreframelayout.getDrawingCache());

            AddTextActivity.this.squreframelayout.setDrawingCacheEnabled(false);
            try {
                this.progressDialog = new ProgressDialog(AddTextActivity.this);
                this.progressDialog.setMessage(AddTextActivity.this.getString(R.string.please_wait));
                this.progressDialog.show();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The image behind the stickers, either taken from ImageUtils or decoded from the fallback
     * drawable.
     */
    Bitmap bitmap = null;
    Bitmap bitmapText = null;
    CallStickerView callStickerView;
    int[] colors;
    String[] fileList;
    /**
     * finalHeight and finalWidth hold the measured size of img_background. Both stay 0 until the
     * pre-draw listener in init has run.
     */
    int finalHeight;
    int finalWidth;
    ImageView img_background;
    protected ImageView imgBack;
    protected View line;
    protected LinearLayout loutAddText;
    protected LinearLayout loutColor;
    protected LinearLayout loutTextstyle;
    protected LinearLayout menu;
    protected RecyclerView recyclerView;
    protected RelativeLayout relativeBackground;
    protected PercentRelativeLayout relativeDone;
    protected RelativeLayout reltiveBotoommenuView;
    protected RelativeLayout squreframelayout;
    protected StickerView stickerView;
    List<ThumbnailItem> thumbnailItemList;
    protected Toolbar toolbar;
    protected CustomTextview txtPostTitle;

    /**
     * Stores the file names found under the given asset folder in fileList, which later feeds the
     * font adapter. If listing throws an IOException, fileList stays an empty array, so the font
     * list shows nothing.
     */
    private void InrializeFontArrayList(String folder) {
        AssetManager assets = getResources().getAssets();
        this.fileList = new String[0];
        try {
            this.fileList = assets.list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.fileList != null) {
            for (int i = 0; i < this.fileList.length; i++) {
                Log.e("file", this.fileList[i]);
            }
        }
    }

    private void initView() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the font and colour choices scroll
        // sideways.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.imgBack = (ImageView) findViewById(R.id.img_back);
        this.txtPostTitle = (CustomTextview) findViewById(R.id.txt_post_title);
        this.relativeDone = (PercentRelativeLayout) findViewById(R.id.relative_done);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.squreframelayout = (RelativeLayout) findViewById(R.id.squreframelayout);
        this.relativeBackground = (RelativeLayout) findViewById(R.id.relative_background);
        this.loutAddText = (LinearLayout) findViewById(R.id.lout_addText);
        this.menu = (LinearLayout) findViewById(R.id.menu);
        this.reltiveBotoommenuView = (RelativeLayout) findViewById(R.id.reltive_botoommenu_view);
        this.line = findViewById(R.id.line);
        this.loutTextstyle = (LinearLayout) findViewById(R.id.lout_textstyle);
        this.loutColor = (LinearLayout) findViewById(R.id.lout_color);
        this.img_background.getWidth();
        this.img_background.getWidth();
        // stickerView must already be bound by init, which onCreate calls before this method.
        this.callStickerView = new CallStickerView(this, this.stickerView);
        this.callStickerView.IntializeStickerView();
        this.callStickerView.IntializeStickerEvent();
        this.callStickerView.ShowBorder();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onAddTextClicked(View view) {
        // Cancel does nothing. ok turns the entered text into a new sticker with no extra style.
        CallBackDialogueEvent dialogueEvent = new CallBackDialogueEvent() {
            @Override
            public void Cancel() {
            }

            @Override
            public void ok(String text) {
                AddTextActivity.this.callStickerView.AdTextViewSticker(text, null);
            }
        };
        new TextPickerDialogue(this, dialogueEvent).Show();
    }

    /**
     * Applies only to the sticker currently selected in callStickerView. With none selected, a
     * long toast asks the user to tap a text.
     */
    private void applyFont(Typeface typeface) {
        Sticker sticker = this.callStickerView.GetStickerView();
        if (sticker != null) {
            ((TextSticker) sticker).setTypeface(typeface);
            this.callStickerView.UpdateStickerDetail(sticker);
            return;
        }
        Toast.makeText(getApplicationContext(), getString(R.string.click_on_text_font), Toast.LENGTH_LONG).show();
    }

    private void onTextStyleClicked(View view) {
        // Font and colour share one RecyclerView, so each click replaces whatever adapter the
        // other button installed.
        FontStyleInterface fontStyleInterface = typeface -> applyFont(typeface);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.recyclerView.setAdapter(new HoRizontalFontAdapter(this, this.fileList, fontStyleInterface));
        this.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    private void applyColor(int color) {
        Sticker sticker = this.callStickerView.GetStickerView();
        if (sticker != null) {
            ((TextSticker) sticker).setTextColor(color);
            this.callStickerView.UpdateStickerDetail(sticker);
            return;
        }
        // No sticker is selected, so a long toast asks the user to tap a text first.
        Toast.makeText(getApplicationContext(), getString(R.string.click_on_text_color), Toast.LENGTH_LONG).show();
    }

    private void onColorClicked(View view) {
        ColorInterface colorInterface = color -> applyColor(color);
        this.recyclerView.setVisibility(View.VISIBLE);
        // colors must already be filled by IntializeColorArrayList, which onCreate calls before it
        // wires this click.
        this.recyclerView.setAdapter(new HorizontalColorAdapterView(this, this.colors, colorInterface));
        this.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    private void onDoneClicked(View view) {
        // The border is hidden first so that the selection frame does not appear in the rendered
        // stickers or in the capture the task takes.
        this.callStickerView.HideBorder();
        // Renders the sticker view at the image's measured size. The task then captures
        // squreframelayout on its own.
        this.bitmapText = createBitmapFromView(this.stickerView, this.bitmap);
        new AsynchSaveImage().execute((Void[]) null);
    }

    private Bitmap overlay(Bitmap base, Bitmap top) {
        // The result takes its size and config from base, and top is drawn at the origin. A
        // 1200x800 top over a 1000x800 base gives a 1000x800 bitmap with the top's right 200
        // pixels cut off.
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, new Matrix(), null);
        canvas.drawBitmap(top, new Matrix(), null);
        return result;
    }

    /**
     * The EXACTLY specs force the view to finalWidth x finalHeight. Those stay 0 until the
     * pre-draw listener runs (and always with the fallback image); then the view keeps its
     * laid-out size, because Bitmap.createBitmap throws on a 0 width or height.
     */
    public Bitmap createBitmapFromView(View view, Bitmap source) {
        if (source.getWidth() > 0 && source.getHeight() > 0 && this.finalWidth > 0 && this.finalHeight > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(this.finalWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.finalHeight, View.MeasureSpec.EXACTLY));
        }
        // The view is laid out at the origin with its measured size, so it draws into the bitmap
        // starting at 0,0.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 keeps the area around the stickers transparent.
        Bitmap result = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Drawable background = view.getBackground();
        if (background != null) {
            // The background is drawn first, so the view's own drawing lands on top of it.
            background.draw(canvas);
        }
        view.draw(canvas);
        return result;
    }

    public void IntializeColorArrayList() {
        // Reads the rainbow colour array from resources. An entry that cannot be read as a colour
        // becomes 0, which is fully transparent.
        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.rainbow);
        this.colors = new int[obtainTypedArray.length()];
        for (int i = 0; i < obtainTypedArray.length(); i++) {
            this.colors[i] = obtainTypedArray.getColor(i, 0);
        }
    }

    /**
     * The view fields used here are assigned in initView, so this must run after it.
     */
    public void OnclickEvent() {
        this.imgBack.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddTextActivity.this.onBackClicked(view);
            }
        });
        this.loutAddText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddTextActivity.this.onAddTextClicked(view);
            }
        });
        this.loutTextstyle.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddTextActivity.this.onTextStyleClicked(view);
            }
        });
        this.loutColor.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddTextActivity.this.onColorClicked(view);
            }
        });
        this.relativeDone.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddTextActivity.this.onDoneClicked(view);
            }
        });
    }

    public void init() {
        // Bound before the try block so that initView can use it even if loading the image throws.
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        try {
            this.thumbnailItemList = new ArrayList();
            this.img_background = (ImageView) findViewById(R.id.img_bg);
            this.bitmap = ImageUtils.getMainBitmap();
            if (this.bitmap != null) {
                this.img_background.setImageBitmap(this.bitmap);
                // size the sticker view to the measured background image
                this.img_background.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        AddTextActivity.this.img_background.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Each chained assignment stores the measured size in a field for
                        // createBitmapFromView and in a local used for the layout params.
                        int height = AddTextActivity.this.finalHeight = AddTextActivity.this.img_background.getMeasuredHeight();
                        int width = AddTextActivity.this.finalWidth = AddTextActivity.this.img_background.getMeasuredWidth();
                        ViewGroup.LayoutParams layoutParams = AddTextActivity.this.stickerView.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        AddTextActivity.this.stickerView.requestLayout();
                        // Returning true lets the pending draw go ahead, now with the sticker view
                        // resized.
                        return true;
                    }
                });
                // Returns early so that the fallback image below is used only when ImageUtils has
                // no bitmap.
                return;
            }
            // With the fallback image no size listener is added, so finalWidth and finalHeight
            // stay 0 and createBitmapFromView keeps the view's laid-out size.
            this.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.black);
            this.img_background.setImageBitmap(this.bitmap);
        } catch (Exception unused) {
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The no-title feature must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_text);
        // init runs before initView because initView reads img_background and stickerView, and
        // both are bound in init.
        init();
        initView();
        IntializeColorArrayList();
        // Font names come from the textfonts asset folder and must be loaded before the style
        // button can show them.
        InrializeFontArrayList("textfonts");
        OnclickEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
