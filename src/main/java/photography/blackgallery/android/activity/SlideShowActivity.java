/*
 * Shows a list of media paths full screen in a swipeable pager, with a toolbar and bottom bar for
 * delete, share, favorite, edit, rotate, hide, unhide and an automatic slideshow. The paths sit in
 * the static list, and currenpositionToDisplay picks the start page. When the screen is opened by
 * an ACTION_VIEW image intent, onCreate replaces the list with that one file before initview
 * builds SlideShowAdapter over it; most file actions are delegated to that adapter. The slideshow
 * is a Timer that posts page changes to the main thread, and a non-null swipeTimer is the running
 * flag that toolbar, menu and back handling all read. Favorites live as a JSON string array in
 * preferences, and deletions run in an AsyncTask that refreshes the counter, heart and buttons for
 * whichever page is current afterwards.
 */
package photography.blackgallery.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.Advertize.PreferenceHelper;
import photography.blackgallery.android.DeleteOperation.FileUtil;
import photography.blackgallery.android.DeleteOperation.PreferencesUtils;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.Constant;
import photography.blackgallery.android.Utill.FileUtils;
import photography.blackgallery.android.Utill.FileUtils1;
import photography.blackgallery.android.Utill.GoogleMobileAdsConsentManager;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.SelectEffect;
import photography.blackgallery.android.Utill.StorageHelper;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.Utill.Utils;
import photography.blackgallery.android.animation.CubePageTransformer;
import photography.blackgallery.android.animation.InRightDownTransformer;
import photography.blackgallery.android.animation.InRightUpTransformer;
import photography.blackgallery.android.animation.MagicTransformer;
import photography.blackgallery.android.animation.SlowBackgroundTransformer;
import photography.blackgallery.android.animation.ZoomCenterPageTransformer;
import photography.blackgallery.android.animation.ZoomFadePageTransformer;
import photography.blackgallery.android.animation.ZoomPageTransformer;
import photography.blackgallery.android.classes.CustomAlertDilaogue;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.customview.CustomViewPager;
import photography.blackgallery.android.securityquestion.SecurityQuestion;

public class SlideShowActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key. When true, the favorite button and the secure-vault menu item are hidden
     * and the unhide button is shown instead.
     */
    public static String fromPhotoVault = "fromPhotoVault";
    /**
     * Static, so it outlives any one instance and can be filled before launch. It is passed to the
     * adapter in initview, and every index used here (pager position, delete position) refers into
     * it.
     */
    public static ArrayList<String> list = new ArrayList<>();
    /**
     * Start index read by initview and onCreate. It is static like list, so a caller can set it
     * before starting this screen.
     */
    public static int currenpositionToDisplay = 0;
    /**
     * Milliseconds between automatic page changes, also passed to the pager as its scroll
     * duration. It is replaced by getAutoSlideShowTime when the user picks an interval.
     */
    public int SlideShowDuration = 2000;
    /**
     * Mirrors the checked state of the brightness menu item; onOptionsItemSelected copies it back
     * onto brightness_menuitem before handling a click.
     */
    public boolean ISBRIGHTNESS_INCRESE = false;
    /**
     * Non-null while a slideshow runs. It is cleared by CancelSlideShow, FullScreenPAge and
     * onDestroy, and IsSlideShowRunning reports only whether it is set.
     */
    Timer swipeTimer;
    /**
     * Index of the next page the slideshow will show. StartTimer sets it, the timer runnable
     * advances it, and CancelSlideShow steps it back.
     */
    int currentPage = 0;
    /**
     * Favorites decoded from preferences. It is null when nothing is stored, and every reader
     * checks for null and size before use.
     */
    ArrayList<String> GetFavoriteList = new ArrayList<>();
    /**
     * Value returned by onCreateOptionsMenu. HideToolBar sets it false while a slideshow runs, so
     * the overflow menu disappears until ShowToolbarMenu sets it true again.
     */
    boolean ISMore_Action_MenuShow = true;
    Toolbar toolbar;
    protected CustomTextview txtSelection;
    LinearLayout mEditView;
    LinearLayout mSlideShowView;
    LinearLayout linear_slideshow;
    protected ImageView icDelete;
    protected ImageView icSlideshow;
    protected LinearLayout fbshare;
    ImageView img_favorite;
    ImageView ic_edit;
    ImageView img_rotate;
    LinearLayout img_unHide;
    /**
     * Set to this in onCreate and used as the context for toasts, dialogs, storage checks and the
     * delete task.
     */
    Activity _activity;
    MenuItem brightness_menuitem;
    SelectEffect selectEffect;
    SlideShowAdapter madapter;
    /**
     * File path of an image received through an ACTION_VIEW intent. A non-empty value means the
     * screen was opened from another app, so every way of leaving starts SlidingDrawer with
     * isFromOtherApp.
     */
    String imageUri = null;
    /**
     * Selects one of seven page transformers in SetAnimatePagerTransition. CancelSlideShow also
     * checks whether it has ever moved past zero.
     */
    int counter = 0;
    protected CustomViewPager pager;

    /**
     * Cycles the pager through seven transformers, one per slideshow step. Counter 0 to 6 picks a
     * transformer and is then incremented, and 7 or more wraps to 0 first. For example, counter 6
     * sets SlowBackgroundTransformer and becomes 7, so the next call resets it to 0 and picks the
     * cube effect again.
     */
    private void SetAnimatePagerTransition() {
        if (counter >= 7)
            counter = 0;
        if (counter == 0)
            pager.setPageTransformer(true, new CubePageTransformer());
        else if (counter == 1)
            pager.setPageTransformer(true, new ZoomFadePageTransformer());
        else if (counter == 2)
            pager.setPageTransformer(true, new ZoomCenterPageTransformer());
        else if (counter == 3)
            pager.setPageTransformer(true, new ZoomPageTransformer());
        else if (counter == 4)
            pager.setPageTransformer(true, new InRightDownTransformer());
        else if (counter == 5)
            pager.setPageTransformer(true, new InRightUpTransformer());
        else if (counter == 6)
            pager.setPageTransformer(true, new SlowBackgroundTransformer());
        counter++;
    }

    /**
     * Starts the automatic slideshow. currentPage is set to the page after the visible one, and a
     * java.util.Timer ticks every SlideShowDuration ms. Timer tasks run on the timer's own thread,
     * so each tick only posts the Update runnable to a Handler created here. That keeps the pager
     * changes on the thread that called StartTimer, here the UI thread from the dialog callback.
     * Any exception is swallowed, so the show may silently not start.
     */
    private void StartTimer() {

        try {

            if (madapter != null) {
                // The pager is read only when the adapter exists. With the pager on item 3, the
                // first tick shows item 4.
                currentPage = pager.getCurrentItem() + 1;
            }

            if (pager != null) {
                // The custom pager takes the interval as its scroll duration; CancelSlideShow
                // later sets it to 500 and initview starts it at 100.
                pager.setDurationScroll(SlideShowDuration);
            }


            final Handler handler = new Handler();
            @SuppressLint("HandlerLeak") final Runnable Update = new Runnable() {
                public void run() {
                    if (list != null) {
                        // currentPage equal to the size means the last page has already been
                        // shown, so the show ends. With 5 items and a start on index 2, the ticks
                        // show 3, then 4, and the third tick stops.
                        if (currentPage == list.size()) {
                            currentPage = 0;
                            CancelSlideShow();
                        } else {
                            // Post-increment shows currentPage and then moves it on. The
                            // transformer for the next step is chosen after this scroll has been
                            // requested.
                            pager.setCurrentItem(currentPage++, true);
                            SetAnimatePagerTransition();
                        }
                    }
                }
            };

            swipeTimer = new Timer();
            // Initial delay 0 and period SlideShowDuration: the first advance happens at once, and
            // later ones follow every interval.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 0, SlideShowDuration);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the most recently modified image from MediaStore (sorted by DATE_MODIFIED descending,
     * first row only) and inserts its path at index 0 of list. onActivityResult calls it after an
     * edit whose first list entry sits in a "Gallery Editor" folder.
     */
    private void getRecentPhoto() {

        try {
            String[] projection = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
            final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                    null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int colIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        String imagePath = cursor.getString(colIndex);
                        list.add(0, imagePath);
                        madapter.notifyDataSetChanged();

                        // Inserting at the front shifts every existing entry up by one. Moving the
                        // pager forward by one keeps the image that was on screen: for example,
                        // the item at 3 is now at 4.
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    }
                } finally {
                    // In finally so the cursor is closed even when reading a row throws.
                    cursor.close();
                }

            }
        } catch (Exception e) {
            // Any failure is rethrown unchecked; the only caller, in onActivityResult, catches and
            // logs it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Saved index into the slideshow_times choices. The dialog uses it as the preselected item and
     * getAutoSlideShowTime converts it to milliseconds.
     */
    private int getSelectedAutoSlideshowTimer() {
        return LoginPreferenceManager.GetIntData(getApplicationContext(), "slideshowtimer");
    }

    /**
     * Acts only when the screen was launched with IsShowFromCall. It then starts SlidingDrawer in
     * a new task with a boolean extra; otherwise the caller simply finishes.
     */
    private void openHomeScreen() {
        if (getIntent().getBooleanExtra("IsShowFromCall", false)) {
            Intent newIntent = new Intent(SlideShowActivity.this, SlidingDrawer.class);
            newIntent.putExtra("isFromCalldorado", true);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);
        }
    }

    /**
     * Applies the saved language code by setting the default Locale and pushing it into the
     * resources configuration. An empty or missing code leaves everything as it is. onCreate calls
     * this before setContentView so the layout is inflated with the chosen locale.
     */
    private void updateLanguage() {
        String lang = LoginPreferenceManager.GetStringData(SlideShowActivity.this, "language_code");
        Configuration config = getResources().getConfiguration();
        if (!TextUtils.isEmpty(lang)) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(locale);
            config.setLayoutDirection(locale);
            getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Toggles the current page's path in the favorites stored under Utills.FAVORITE_LIST. The list
     * is reread from preferences, the path is removed if present or added otherwise, and the whole
     * list is written back as JSON. In the favorites view (isShowFromFavorite) removing also drops
     * the page from list, and if that empties it the screen closes. Any exception skips the save.
     */
    public void AddOrRemoveFavoritList() {


        try {

            Gson gson = new Gson();
            String json = LoginPreferenceManager.GetStringData(getApplicationContext(), Utills.FAVORITE_LIST);
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // Gson returns null for a null or empty JSON string, which sends control to the branch
            // that starts a fresh list.
            GetFavoriteList = gson.fromJson(json, type);
            if (GetFavoriteList != null && GetFavoriteList.size() > 0) {

                // contains compares paths with String.equals, so only an exact path match counts
                // as a favorite.
                if (GetFavoriteList.contains(list.get(pager.getCurrentItem()))) {
                    GetFavoriteList.remove(list.get(pager.getCurrentItem()));

                    if (getIntent().getBooleanExtra("isShowFromFavorite", false)) {
                        // Removes the page by value, meaning the same path just dropped from
                        // favorites; only its first occurrence goes.
                        list.remove(list.get(pager.getCurrentItem()));

                        if (img_favorite != null)
                            img_favorite.setImageResource(R.drawable.ic_favorite_fill);
                    } else if (img_favorite != null)
                        img_favorite.setImageResource(R.drawable.ic_favorite);

                    Toast.makeText(getApplicationContext(), getString(R.string.removed_favourites), Toast.LENGTH_SHORT).show();
                    madapter.notifyDataSetChanged();
                    // Only the favorites view can shrink list here. Once it is empty there is
                    // nothing to show, so the screen finishes and goes to SlidingDrawer or home
                    // the same way back does.
                    if (list != null)
                        if (list.size() <= 0) {
                            finish();
                            if (!TextUtils.isEmpty(imageUri)) {
                                Intent newIntent = new Intent(this, SlidingDrawer.class);
                                newIntent.putExtra("isFromOtherApp", true);
                                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(newIntent);
                            } else
                                openHomeScreen();
                        }
                } else {
                    GetFavoriteList.add(list.get(pager.getCurrentItem()));

                    if (img_favorite != null)
                        img_favorite.setImageResource(R.drawable.ic_favorite_fill);

                    Toast.makeText(getApplicationContext(), getString(R.string.added_favourites), Toast.LENGTH_SHORT).show();
                }

            } else {
                // Nothing stored yet: start a new list holding just the current path, which is
                // then saved below.
                GetFavoriteList = new ArrayList<String>();
                GetFavoriteList.add(list.get(pager.getCurrentItem()));

                if (img_favorite != null)
                    img_favorite.setImageResource(R.drawable.ic_favorite_fill);

                Toast.makeText(getApplicationContext(), getString(R.string.added_favourites), Toast.LENGTH_SHORT).show();
            }

            // Written with the same TypeToken so this method and LoardFavoriteList read it back as
            // ArrayList<String>.
            String json1 = gson.toJson(GetFavoriteList, type);
            LoginPreferenceManager.SaveStringData(getApplicationContext(), Utills.FAVORITE_LIST, json1);

        } catch (Exception ignored) {

        }
    }

    /**
     * Shows a single-choice list of intervals, preselected from the saved index. Picking one saves
     * the index, converts it to milliseconds, starts the slideshow at once and hides the bottom
     * bar and toolbar controls.
     */
    public void AutoSliderTimerSet() {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(SlideShowActivity.this);
        builder.title(R.string.slideshowtimer)
                .items(R.array.slideshow_times)
                .itemsCallbackSingleChoice(getSelectedAutoSlideshowTimer(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        LoginPreferenceManager.SaveIntgData(getApplicationContext(), "slideshowtimer", which);


                        // For example, choosing index 2 gives 3000 ms between pages.
                        SlideShowDuration = getAutoSlideShowTime();

                        //START SLIDE AUTOMATICALL AFTER CHANGING TIME FOR SLIDESHOW
                        StartTimer();
                        linear_slideshow.setVisibility(View.GONE);
                        // Runs after StartTimer, so IsSlideShowRunning is already true.
                        // HideToolBar therefore hides only the rotate and favorite icons and the
                        // menu, not the whole toolbar.
                        HideToolBar();
                        builder.build().dismiss();
                        return true;
                    }
                })

                .show();
    }

    /**
     * Stops the slideshow and restores the screen. Toolbar and bottom bar are restored only when a
     * timer existed. In every case the scroll duration returns to 500 ms and the pager jumps
     * without animation. It goes to one before currentPage once any transition has ever been
     * applied, and to page 0 otherwise.
     */
    public void CancelSlideShow() {

        try {
            // cancel stops further ticks and purge drops the cancelled task from the timer queue.
            // Nulling the field is what makes IsSlideShowRunning report false.
            if (swipeTimer != null) {
                swipeTimer.cancel();
                swipeTimer.purge();
                swipeTimer = null;
                ShowToolbarMenu();
                linear_slideshow.setVisibility(View.VISIBLE);
            }
            if (pager != null) {
                pager.setDurationScroll(500);
                // currentPage points one past the last page shown, so decrementing it lands back
                // on that page. For example, after index 4 was shown currentPage is 5 and the
                // pager stays on 4.
                if (counter > 0)
                    pager.setCurrentItem(--currentPage, false);
                else
                    pager.setCurrentItem(0, false);

                madapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Asks to delete the file at pos. Paths starting with https are refused with a toast.
     * Otherwise StorageHelper.checkFolder rates the parent folder: 2 shows a permission toast, 0
     * or 1 opens a confirmation dialog whose Delete runs AsynchDeleteImage, and any other value
     * does nothing. Always returns null.
     */
    public Void DeleteImage(int pos) {


        try {

            if (list != null && list.size() > 0 && list.get(pos).startsWith("https")) {
                Toast.makeText(_activity, getString(R.string.delete_failed_google), Toast.LENGTH_SHORT).show();
            } else {

                if (list != null && list.size() > 0) {
                    int sizes = list.size();
                    File sdFileDelete = new File(list.get(pos)).getParentFile();
                    int fileoperation = StorageHelper.checkFolder(sdFileDelete, _activity);

                    if (fileoperation == 2) {
                        Toast.makeText(_activity, getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    } else if (fileoperation == 1 || fileoperation == 0) {
                        CustomAlertDilaogue.DeleteDialogueCallBack callBack = new CustomAlertDilaogue.DeleteDialogueCallBack() {
                            @Override
                            public void Cancel() {

                            }

                            @Override
                            public void Delete() {

                                // pos is captured by the callback, so the index deleted is the one
                                // current when delete was tapped, not when the dialog is
                                // confirmed.
                                AsynchDeleteImage asynchDeleteImage = new AsynchDeleteImage(pos);
                                asynchDeleteImage.execute();
                            }
                        };
                        CustomAlertDilaogue dilaogue = new CustomAlertDilaogue(_activity, callBack);
                        dilaogue.VisibleDialogue(getString(R.string.delete_ask), false);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Error=>" + e.getMessage());
        }

        return null;
    }

    /**
     * Enters full-screen view by stopping any running slideshow and hiding the bars. swipeTimer is
     * nulled first, so HideToolBar takes its not-running branch and hides the whole toolbar.
     */
    public void FullScreenPAge() {

        try {
            if (swipeTimer != null) {
                swipeTimer.cancel();
                swipeTimer.purge();
                swipeTimer = null;
            }
            HideToolBar();
            linear_slideshow.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Has two modes. While the slideshow runs, the toolbar stays but the rotate and favorite icons
     * go and the options menu is rebuilt empty, because onCreateOptionsMenu returns
     * ISMore_Action_MenuShow. Otherwise the whole toolbar is hidden.
     */
    public void HideToolBar() {

        if (IsSlideShowRunning()) {
            img_rotate.setVisibility(View.GONE);
            img_favorite.setVisibility(View.GONE);
            ISMore_Action_MenuShow = false;
            invalidateOptionsMenu();
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Decides by the text after the last dot, compared case-insensitively with a fixed set of
     * video extensions. With no dot, lastIndexOf gives -1 and the whole path is compared. A null
     * path throws inside the try and yields false.
     */
    public boolean ISVideoFile(String path) {
        try {
            String extension = path.substring(path.lastIndexOf(".") + 1);

            return extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("mov") ||
                    extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mp4")
                    || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("webm")
                    || extension.equalsIgnoreCase("vob") || extension.equalsIgnoreCase("ogv") || extension.equalsIgnoreCase("ogg")
                    || extension.equalsIgnoreCase("mts") || extension.equalsIgnoreCase("m2ts") || extension.equalsIgnoreCase("ts")
                    || extension.equalsIgnoreCase("qt") || extension.equalsIgnoreCase("yuv") || extension.equalsIgnoreCase("m4p")
                    || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mp2") || extension.equalsIgnoreCase("mpeg")
                    || extension.equalsIgnoreCase("m2v") || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("avi");
        } catch (Exception ignored) {
        }

        return false;
    }

    public void InitializeEffectInterface() {

        // Whenever SelectEffect reports a new effect, the pager's transformer is replaced by the
        // one MagicTransformer maps from it.
        selectEffect.onEffectChangeListener(() -> pager.setPageTransformer(true, MagicTransformer.getPageTransformer(selectEffect.getTransitionEffect())));
    }

    /**
     * The only running check; it depends on every stop path nulling swipeTimer.
     */
    public boolean IsSlideShowRunning() {
        return swipeTimer != null;
    }

    /**
     * Sets the heart icon by checking list.get(0) against stored favorites; after that, the
     * page-change listener keeps the icon in step. With nothing stored, the icon keeps its layout
     * default. An empty list throws inside the try, and the exception is ignored.
     */
    public void LoardFavoriteList() {

        try {
            Gson gson = new Gson();
            String json = LoginPreferenceManager.GetStringData(getApplicationContext(), Utills.FAVORITE_LIST);
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            GetFavoriteList = gson.fromJson(json, type);
            if (GetFavoriteList != null && GetFavoriteList.size() > 0) {

                if (GetFavoriteList.contains(list.get(0))) {
                    if (img_favorite != null)
                        img_favorite.setImageResource(R.drawable.ic_favorite_fill);
                } else {
                    if (img_favorite != null)
                        img_favorite.setImageResource(R.drawable.ic_favorite);
                }
            }
        } catch (Exception ignored) {

        }
    }

    public void OpenRotatePopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getApplicationContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.innerphoto_album_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Replaces the static list with a new ArrayList holding plist's entries, so later removals
     * here don't change the caller's list object, and records the start index. A null plist throws
     * in addAll, which is ignored, leaving list empty.
     */
    public void SetList(ArrayList<String> plist, int pcurrenpositionToDisplay) {

        try {
            list = new ArrayList<String>();
            list.addAll(plist);
            currenpositionToDisplay = pcurrenpositionToDisplay;
        } catch (Exception ignored) {

        }
    }

    /**
     * Offers to set up a lock. Yes starts SecurityQuestion with request code 1111, and a RESULT_OK
     * from it is handled in onActivityResult by hiding the current photo.
     */
    public void SetSecurityDialogue() {

        try {
            AlertDialog alertDialog = new AlertDialog.Builder(SlideShowActivity.this)

                    .setTitle(getString(R.string.security))
                    .setMessage(getString(R.string.set_lock_text))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        startActivityForResult(new Intent(getApplicationContext(), SecurityQuestion.class), 1111);
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Restores the toolbar after a slideshow or full-screen view. The favorite icon follows
     * fromPhotoVault. Rotate is shown only when the current index is in range and not a video, and
     * this method never hides it. The menu is re-enabled, and the toolbar itself is made visible
     * only when no slideshow runs.
     */
    public void ShowToolbarMenu() {
        // getSupportActionBar is set by setSupportActionBar in initview, so this method must run
        // after initview.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().getBooleanExtra(fromPhotoVault, false))
            img_favorite.setVisibility(View.GONE);
        else
            img_favorite.setVisibility(View.VISIBLE);


        if (list != null && pager.getCurrentItem() < list.size() && !ISVideoFile(list.get(pager.getCurrentItem())))
            img_rotate.setVisibility(View.VISIBLE);

        ISMore_Action_MenuShow = true;
        invalidateOptionsMenu();

        if (!IsSlideShowRunning())
            toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes FullScreenPAge: toolbar and menu via ShowToolbarMenu, plus the bottom slideshow bar.
     */
    public void VisibleActionLayout() {
        ShowToolbarMenu();
        linear_slideshow.setVisibility(View.VISIBLE);
    }

    /**
     * Converts the saved index to milliseconds: 0 to 4 give 1000 to 5000 in one-second steps, and
     * any other value falls back to 1000.
     */
    public int getAutoSlideShowTime() {
        int EffectAfterSaved = getSelectedAutoSlideshowTimer();
        Log.d("Effect", "EffectAfterSaved :- " + EffectAfterSaved);
        switch (EffectAfterSaved) {
            case 0: {
                return 1000;
            }

            case 1: {
                return 2000;
            }

            case 2: {
                return 3000;
            }

            case 3: {
                return 4000;
            }

            case 4: {
                return 5000;
            }

            default: {
                return 1000;
            }
        }

    }

    /**
     * Binds the views, creates the adapter over the static list, wires the click listeners and
     * sets the first heart icon. It also registers the page-change listener that keeps the
     * counter, heart and video-dependent buttons in step with the current page. It must run after
     * setContentView and after list holds its final contents, since the adapter receives list
     * here.
     */
    public void initview() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        selectEffect = new SelectEffect(this);
        pager = findViewById(R.id.pager);
        // Keeps two pages on each side of the current one alive in the pager.
        pager.setOffscreenPageLimit(2);
        // A local of the same name as the field; it is copied into the field on the next line so
        // the listener below and other methods can reach it.
        SlideShowAdapter madapter = new SlideShowAdapter(this, list, pager, getIntent().getBooleanExtra(fromPhotoVault, false));
        this.madapter = madapter;
        pager.setAdapter(madapter);
        // Short scroll for manual swipes and the initial jump; StartTimer and CancelSlideShow
        // change it later.
        pager.setDurationScroll(100);
        txtSelection = findViewById(R.id.txt_selection);
        mEditView = findViewById(R.id.edit_btn_view);
        mSlideShowView = findViewById(R.id.slideshow_view);
        linear_slideshow = findViewById(R.id.relative_slideshow);

        linear_slideshow.setVisibility(View.VISIBLE);
        icDelete = findViewById(R.id.ic_delete);
        icDelete.setOnClickListener(this);
        icSlideshow = findViewById(R.id.ic_slideshow);
        icSlideshow.setOnClickListener(this);

        fbshare = findViewById(R.id.ic_fbshare);
        fbshare.setOnClickListener(this);

        img_favorite = findViewById(R.id.img_favorite);
        if (getIntent().getBooleanExtra(fromPhotoVault, false))
            img_favorite.setVisibility(View.GONE);
        else
            img_favorite.setVisibility(View.VISIBLE);

        img_favorite.setOnClickListener(this);

        img_rotate = findViewById(R.id.img_rotate);
        img_rotate.setOnClickListener(this);

        img_unHide = findViewById(R.id.ic_unHide);
        img_unHide.setOnClickListener(this);

        ic_edit = findViewById(R.id.ic_edit);
        ic_edit.setOnClickListener(this);

        // Needs img_favorite, which is bound above.
        LoardFavoriteList();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Global counter incremented on every page selection, including the slideshow's
                // programmatic ones.
                Constant.photosSwiped++;
                if (list != null)
                    txtSelection.setText(pager.getCurrentItem() + 1 + " / " + list.size());

                // The heart is refreshed only when at least one favorite is saved; otherwise it
                // keeps its previous state.
                if (GetFavoriteList != null && GetFavoriteList.size() > 0) {
                    if (GetFavoriteList.contains(list.get(position))) {
                        if (img_favorite != null)
                            img_favorite.setImageResource(R.drawable.ic_favorite_fill);
                    } else {
                        if (img_favorite != null)
                            img_favorite.setImageResource(R.drawable.ic_favorite);
                    }
                }

                // Videos get no edit, slideshow or rotate controls; any other file shows all
                // three.
                if (ISVideoFile(list.get(position))) {
                    mEditView.setVisibility(View.GONE);
                    mSlideShowView.setVisibility(View.GONE);
                    img_rotate.setVisibility(View.GONE);
                } else {
                    mEditView.setVisibility(View.VISIBLE);
                    mSlideShowView.setVisibility(View.VISIBLE);
                    img_rotate.setVisibility(View.VISIBLE);
                }
                if (madapter != null) {
                    madapter.ResetRotateView();
                    madapter.ResetRotateView();
                }

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // Opens on the caller's index; the pager clamps an index past the end to the last page.
        pager.setCurrentItem(currenpositionToDisplay, true);

        if (list != null)
            txtSelection.setText(pager.getCurrentItem() + 1 + " / " + list.size());

    }

    /**
     * Registers the back handler. It always sets RESULT_OK first. A running slideshow is only
     * stopped and the screen stays. Otherwise the screen finishes, and also starts SlidingDrawer
     * when opened from another app or goes home when opened with IsShowFromCall.
     */
    public void manageBackPress() {

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                if (IsSlideShowRunning())
                    CancelSlideShow();
                else if (!TextUtils.isEmpty(imageUri)) {
                    finish();
                    Intent newIntent = new Intent(SlideShowActivity.this, SlidingDrawer.class);
                    newIntent.putExtra("isFromOtherApp", true);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(newIntent);
                } else if (getIntent().getBooleanExtra("IsShowFromCall", false)) {
                    finish();
                    openHomeScreen();
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // list.size() is read here before any check, so this line assumes list is non-null.
        Log.e("TAG", "onActivityResult:132 " + requestCode + " >> " + resultCode + " >> " + list.size());
        // Result of request REQUEST_SD_CARD_WRITE: a successful result saves the returned tree URI
        // under "URI" in preferences.
        if (requestCode == Utills.REQUEST_SD_CARD_WRITE) {
            Uri oldTreeUri = null;
            Uri newTreeuri = null;
            String oldtreeuri = (String) PreferencesUtils.getValueFromPreference(this, String.class, "URI", null);
            if (oldtreeuri != null) {
                oldTreeUri = Uri.parse(oldtreeuri);
            }
            if (resultCode == RESULT_OK) {
                Uri treeUri = data.getData();
                if (treeUri != null) {
                    PreferencesUtils.saveToPreference(this, "URI", treeUri.toString());
                    newTreeuri = treeUri;
                }
            }
            // Leaves on a cancelled pick or a missing URI, so no permission is taken.
            if (resultCode != RESULT_OK || newTreeuri == null) {
                if (newTreeuri != null) {
                    PreferencesUtils.saveToPreference(this, "URI", oldTreeUri.toString());
                }
                return;
            }
            // Keeps only the read and write grant bits the picker actually returned, since only
            // those can be made persistent. For example, flags holding read, write and other bits
            // become read|write.
            int takeFlags = data.getFlags();
            takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            // Keep read/write access to the picked tree across restarts.
            getContentResolver().takePersistableUriPermission(newTreeuri, takeFlags);
        }

        if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {

                // Security counts as set only when the flag is on and a pin is stored. The current
                // page is then hidden through the adapter, and the callback refreshes the counter,
                // heart, video controls and rotation for whatever page is current afterwards.
                boolean issecurity = LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISSECURITYQUESTTIONSET);
                String pin = LoginPreferenceManager.GetStringData(getApplicationContext(), "passwordpin");
                if (issecurity && pin != null) {
                    madapter.HidePhotos(pager.getCurrentItem(), () -> {

                        if (list != null) {
                            txtSelection.setText(pager.getCurrentItem() + 1 + " / " + list.size());
                        }

                        if (GetFavoriteList != null && GetFavoriteList.size() > 0) {
                            if (GetFavoriteList.contains(list.get(pager.getCurrentItem()))) {
                                if (img_favorite != null)
                                    img_favorite.setImageResource(R.drawable.ic_favorite_fill);
                            } else {
                                if (img_favorite != null)
                                    img_favorite.setImageResource(R.drawable.ic_favorite);
                            }
                        }
                        if (ISVideoFile(list.get(pager.getCurrentItem()))) {
                            mEditView.setVisibility(View.GONE);
                            mSlideShowView.setVisibility(View.GONE);
                            img_rotate.setVisibility(View.GONE);
                        } else {
                            mEditView.setVisibility(View.VISIBLE);
                            mSlideShowView.setVisibility(View.VISIBLE);
                            img_rotate.setVisibility(View.VISIBLE);
                        }
                        if (madapter != null)
                            madapter.ResetRotateView();
                    });
                } else {
                    Toast.makeText(this, getString(R.string.set_question_pin_text), Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(this, getString(R.string.set_question_pin_text), Toast.LENGTH_SHORT).show();
            }
        }
        try {
            // After a successful edit (request 123) the first entry's parent folder name is
            // checked. If it is "Gallery Editor", the newest MediaStore image is put in front; any
            // exception is only logged.
            if (requestCode == 123 && resultCode == RESULT_OK) {
                File file = new File(list.get(0));
                String name = file.getParentFile().getName();
                if (name.equalsIgnoreCase("Gallery Editor")) {
                    getRecentPhoto();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Dispatches toolbar and bottom-bar clicks by view id. The view is disabled first and
     * re-enabled 500 ms later whatever happens, so a second tap within that window is ignored.
     * Exceptions from any action are swallowed.
     */
    @Override
    public void onClick(View view) {
        try {
            view.setEnabled(false);
            if (view.getId() == R.id.ic_delete) {
                if (madapter != null) {
                    DeleteImage(pager.getCurrentItem());
                }
            } else if (view.getId() == R.id.ic_slideshow) {
                AutoSliderTimerSet();
            } else if (view.getId() == R.id.ic_fbshare) {
                madapter.FBSharePhotos(pager.getCurrentItem());
            } else if (view.getId() == R.id.img_favorite) {
                AddOrRemoveFavoritList();
            } else if (view.getId() == R.id.ic_edit) {
                madapter.EditImage(pager.getCurrentItem());
            } else if (view.getId() == R.id.img_rotate) {
                PopupMenu popupMenu = new PopupMenu(SlideShowActivity.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_rotate_view, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.rotate_right) {
                        // Rotation codes passed to the adapter: 1 for the right item, 2 for the
                        // left item, 3 for the bottom item.
                        madapter.rotate(1, pager.getCurrentItem());
                    } else if (item.getItemId() == R.id.rotate_bottom) {
                        madapter.rotate(3, pager.getCurrentItem());
                    } else if (item.getItemId() == R.id.rotate_left) {
                        madapter.rotate(2, pager.getCurrentItem());
                    }
                    return true;
                });
                // MenuPopupHelper with setForceShowIcon makes the rotate menu show its item icons.
                MenuPopupHelper menuHelper = new MenuPopupHelper(SlideShowActivity.this, (MenuBuilder) popupMenu.getMenu(), view);
                menuHelper.setForceShowIcon(true);
                menuHelper.show();
            } else if (view.getId() == R.id.ic_unHide) {
                madapter.UnHidePhotos(pager.getCurrentItem());
            }
        } catch (Exception e) {

        }

        // Re-enable the clicked view shortly after to avoid double taps.
        new Handler().postDelayed(() -> runOnUiThread(() -> view.setEnabled(true)), 500);
    }

    /**
     * The order matters. Edge-to-edge drawing and the language come before setContentView. An
     * incoming ACTION_VIEW image replaces list before initview builds the adapter. Button
     * visibility is then fixed for the start page, and the toolbar, effect listener and back
     * handler are set up last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        updateLanguage();
        setContentView(R.layout.activity_slide_show);

        // The consent manager is created once and kept in a static field for other screens.
        if (Utills.googleMobileAdsConsentManager == null) {
            Utills.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this);
        }
        FrameLayout bannerView = findViewById(R.id.bannerView);
        ShimmerFrameLayout adSimmer = findViewById(R.id.adSimmer);
        // Banner only with a network connection and no purchase; otherwise the container is
        // hidden.
        if (Utils.isNetworkAvailable(this) && !LoginPreferenceManager.GetbooleanData(this, Utills.ISAPPURCHASED))
            AdmobAdManager.getInstance(this).showBannerAd(this, bannerView, adSimmer, getResources().getString(R.string.home_banner));
        else
            bannerView.setVisibility(View.GONE);


        boolean isShowFromCall = getIntent().getBooleanExtra("IsShowFromCall", false);
        _activity = this;
        // Opened from a call without a purchase, an interstitial is only loaded. Otherwise, for
        // lists of two or more, one is shown if already loaded and the static
        // Constant.isInterAdShowed is set so later openings skip it. If none is loaded, a load
        // starts unless one is already in progress.
        if (isShowFromCall && !LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED))
            AdmobAdManager.getInstance(this).loadInterstitialAd(this, getString(R.string.interstitial_id));
        else {
            if (list != null && list.size() >= 2 && !Constant.isInterAdShowed && !LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED)) {
                if (AdmobAdManager.getInstance(this).isAdLoad) {
                    Constant.isInterAdShowed = true;
                    AdmobAdManager.getInstance(this).showInter(this, 1, () -> {

                    });
                } else {
                    if (!AdmobAdManager.getInstance(this).isAdLoadProcessing && !LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED))
                        AdmobAdManager.getInstance(this).loadInterstitialAd(this, getString(R.string.interstitial_id));
                }
            }
        }


        boolean isVideo = getIntent().getBooleanExtra("isVideo", false);

        Intent intent = getIntent();
        String type = intent.getType();

        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            // An image opened from another app. The content URI is turned into a file path,
            // FileUtils1 is used when FileUtils returns nothing, and list becomes that single path
            // shown at index 0.
            if (action.equalsIgnoreCase(Intent.ACTION_VIEW) && !TextUtils.isEmpty(type) && type.contains("image")) {
                String path = FileUtils.getImagePathFromContentUri(SlideShowActivity.this, intent.getData());
                if (TextUtils.isEmpty(path))
                    imageUri = new FileUtils1(SlideShowActivity.this).getPath(getIntent().getData());
                else
                    imageUri = path;

                ArrayList<String> mfilelist = new ArrayList<String>();
                mfilelist.add(imageUri);
                SetList(mfilelist, 0);
            }
        }

        initview();

        // The isVideo extra hides edit and slideshow first, but the check below shows them again
        // when the start item's extension is not a video type.
        if (isVideo) {
            mEditView.setVisibility(View.GONE);
            mSlideShowView.setVisibility(View.GONE);
        }
        if (list != null && list.size() != 0) {
            if (list.size() > currenpositionToDisplay) {
                if (ISVideoFile(list.get(currenpositionToDisplay))) {
                    mEditView.setVisibility(View.GONE);
                    mSlideShowView.setVisibility(View.GONE);
                    img_rotate.setVisibility(View.GONE);
                } else {
                    mEditView.setVisibility(View.VISIBLE);
                    mSlideShowView.setVisibility(View.VISIBLE);
                    img_rotate.setVisibility(View.VISIBLE);
                }
            }
        }
        // Must follow initview, which installs the toolbar as the action bar.
        ShowToolbarMenu();
        InitializeEffectInterface();
        manageBackPress();
    }

    /**
     * Inflates the menu and hides items by intent extras: copy and move when IsShowFromPlace,
     * print and wallpaper for videos, and secure vault in vault mode, where the unhide button
     * appears instead. Returning ISMore_Action_MenuShow false hides the menu while the slideshow
     * runs.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_slideshow, menu);


        brightness_menuitem = menu.findItem(R.id.brightness);

        MenuItem copymenu = menu.findItem(R.id.copy);
        MenuItem move = menu.findItem(R.id.move);
        MenuItem print = menu.findItem(R.id.print);
        MenuItem wallpaper = menu.findItem(R.id.wallper);
        MenuItem Brightness = menu.findItem(R.id.brightness);
        MenuItem securevault = menu.findItem(R.id.securevault);


        boolean ISSORTSHOW = getIntent().getBooleanExtra("IsShowFromPlace", false);
        boolean isVideo = getIntent().getBooleanExtra("isVideo", false);

        if (ISSORTSHOW) {
            copymenu.setVisible(false);
            move.setVisible(false);
        }

        if (isVideo) {
            print.setVisible(false);
            wallpaper.setVisible(false);
        }


        if (getIntent().getBooleanExtra(fromPhotoVault, false)) {
            securevault.setVisible(false);
            // The unhide button's visibility is set only here, so it follows each menu rebuild.
            img_unHide.setVisibility(View.VISIBLE);
        } else img_unHide.setVisibility(View.GONE);


        return ISMore_Action_MenuShow;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Restores the remembered checked state before the item is handled, so the brightness
        // toggle below reads the right state.
        if (brightness_menuitem != null && ISBRIGHTNESS_INCRESE)
            brightness_menuitem.setChecked(true);


        if (item.getItemId() == android.R.id.home) {
            if (IsSlideShowRunning())
                CancelSlideShow();
            else {
                // madapter is used without a null check here, so the adapter must exist before the
                // home button is pressed.
                Log.e("TAG", "onClick: set ok" + madapter.getFilesPaths().size());
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
                if (!TextUtils.isEmpty(imageUri)) {
                    Intent newIntent = new Intent(_activity, SlidingDrawer.class);
                    newIntent.putExtra("isFromOtherApp", true);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _activity.startActivity(newIntent);
                } else
                    openHomeScreen();
            }
        } else if (item.getItemId() == R.id.copy) {

            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            Utills.MovePathList = new ArrayList<String>();
            madapter.CopyPhotos(pager.getCurrentItem());
        } else if (item.getItemId() == R.id.move) {

            Intent returnIntent = new Intent();
            // A move returns the index as a string and the adapter's list size so the caller can
            // update its own list.
            returnIntent.putExtra("position", String.valueOf(pager.getCurrentItem()));
            returnIntent.putExtra("size", madapter.getFilesPaths().size());
            setResult(RESULT_OK, returnIntent);
            Utills.CopyPathList = new ArrayList<String>();
            madapter.MovePhotos(pager.getCurrentItem());
        } else if (item.getItemId() == R.id.securevault) {

            boolean issecurity = LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISSECURITYQUESTTIONSET);
            String pin = LoginPreferenceManager.GetStringData(getApplicationContext(), "passwordpin");
            if (issecurity && pin != null) {
                madapter.HidePhotos(pager.getCurrentItem(), () -> {

                    if (list != null) {
                        txtSelection.setText(pager.getCurrentItem() + 1 + " / " + list.size());
                    }

                    if (GetFavoriteList != null && GetFavoriteList.size() > 0) {
                        if (GetFavoriteList.contains(list.get(pager.getCurrentItem()))) {
                            if (img_favorite != null)
                                img_favorite.setImageResource(R.drawable.ic_favorite_fill);
                        } else {
                            if (img_favorite != null)
                                img_favorite.setImageResource(R.drawable.ic_favorite);
                        }
                    }
                    if (ISVideoFile(list.get(pager.getCurrentItem()))) {
                        mEditView.setVisibility(View.GONE);
                        mSlideShowView.setVisibility(View.GONE);
                        img_rotate.setVisibility(View.GONE);
                    } else {
                        mEditView.setVisibility(View.VISIBLE);
                        mSlideShowView.setVisibility(View.VISIBLE);
                        img_rotate.setVisibility(View.VISIBLE);
                    }
                    if (madapter != null)
                        madapter.ResetRotateView();
                });
            } else {
                SetSecurityDialogue();
            }
        } else if (item.getItemId() == R.id.copypath) {
            madapter.CopyPath(pager.getCurrentItem());
        } else if (item.getItemId() == R.id.rename) {

            // Rename checks the parent folder with the same rule as delete: 2 means permission is
            // missing, and any other value goes on to rename.
            File sdFileRename = new File((madapter.getFilesPaths().get(pager.getCurrentItem()))).getParentFile();
            int fileoperation = StorageHelper.checkFolder(sdFileRename, _activity);

            if (fileoperation == 2) {
                Toast.makeText(_activity, getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();

            } else
                madapter.RenameFileName(pager.getCurrentItem());
        } else if (item.getItemId() == R.id.print) {

            madapter.doPhotoPrint(pager.getCurrentItem());
        } else if (item.getItemId() == R.id.wallper) {
            madapter.SetAsWallaper(pager.getCurrentItem());
        } else if (item.getItemId() == R.id.share) {
            madapter.SharePhotos(pager.getCurrentItem());

        } else if (item.getItemId() == R.id.brightness) {

            // Records that the user changed brightness, then toggles it. Checking sets window
            // brightness to 1, full. Unchecking copies buttonBrightness, scaled by 1/255, into
            // screenBrightness.
            PreferenceHelper.getInstance().putBoolean("IsBrightnessChanged", true);
            if (item.isChecked()) {
                PreferenceHelper.getInstance().putBoolean("Brightness", false);
                ISBRIGHTNESS_INCRESE = false;
                item.setChecked(false);
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = layoutParams.buttonBrightness / 255.0f;
                getWindow().setAttributes(layoutParams);
            } else {
                PreferenceHelper.getInstance().putBoolean("Brightness", true);
                ISBRIGHTNESS_INCRESE = true;
                item.setChecked(true);
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = 1;
                getWindow().setAttributes(layoutParams);
            }
        } else if (item.getItemId() == R.id.info) {
            madapter.ShowFileDetailsdialog(pager.getCurrentItem());
        } else if (item.getItemId() == R.id.setting) {
        } else {
            // Unhandled ids go to the superclass; every handled id, including setting, returns
            // true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick posts work against a destroyed screen.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer.purge();
            swipeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Refreshes the counter and adapter on return, since the static list can change while
        // another screen is in front.
        super.onResume();
        if (madapter != null) {
            if (list != null)
                txtSelection.setText(pager.getCurrentItem() + 1 + " / " + list.size());

            madapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes one file. A progress dialog shows on the UI thread, FileUtil.deleteFile runs in the
     * background, and then the adapter drops the entry. Afterwards the screen either closes when
     * nothing remains, or clamps the position and refreshes the heart and buttons for the page now
     * there.
     */
    public class AsynchDeleteImage extends AsyncTask<Void, Void, Void> {
        int position;
        ProgressDialog progressDialog;

        public AsynchDeleteImage(int position) {
            this.position = position;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(SlideShowActivity.this._activity);
                progressDialog.setMessage(SlideShowActivity.this.getString(R.string.please_wait));
                progressDialog.show();
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            if (list != null && list.size() > 0) {
                // Bounds check because list can change between the confirmation and the background
                // run.
                if (position < list.size()) {
                    FileUtil.deleteFile(new File(list.get(position)), SlideShowActivity.this._activity);
                }
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {

                // Updates run only while the progress dialog is still showing and the screen is
                // not finishing; otherwise the result is dropped and the dialog is left as is.
                if (progressDialog != null && !_activity.isFinishing() && progressDialog.isShowing()) {
                    Log.e("TAG", "onPostExecute:11passdata==" + list.size());
                    // The adapter is told only when the index is still inside its paths; list is
                    // read afterwards to decide whether anything is left.
                    if (position < madapter.getFilesPaths().size())
                        madapter.RefreshDeleteData(position);
                    Log.e("TAG", "onPostExecute:33passdata==" + list.size());
                    progressDialog.dismiss();
                    // Static flags telling the photo and video album screens to reload their
                    // folders.
                    InnerPhotoAlbumActivity.IsUpdatePhotoFoldeList = true;
                    InnerVideoAlbumActivity.IsUpdateVideoFoldeList = true;

                    if (list != null && list.size() != 0)
                        txtSelection.setText(pager.getCurrentItem() + 1 + " / " + list.size());

                    Log.e("TAG", "onPostExecute: passdata==" + list.size());
                    // The last item is gone: the result carries isAutoBack, a toast confirms, and
                    // the screen closes, going to SlidingDrawer or home the same way back does.
                    if (list != null && list.size() == 0) {

                        Log.e("TAG", "onPostExecute: passdata>>" + list.size());
                        Intent i = new Intent();
                        i.putExtra("isAutoBack", true);
                        setResult(RESULT_OK, i);
                        Toast.makeText(_activity, getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(imageUri)) {
                            Intent newIntent = new Intent(_activity, SlidingDrawer.class);
                            newIntent.putExtra("isFromOtherApp", true);
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            _activity.startActivity(newIntent);
                        } else
                            openHomeScreen();
                        finish();
                        return;
                    }

                    // Clamps to the new last index. For example, deleting index 4 of 5 items
                    // leaves 4, so position becomes 3.
                    if (position > list.size() - 1)
                        position = list.size() - 1;

                    if (GetFavoriteList != null && GetFavoriteList.size() > 0) {
                        if (GetFavoriteList.contains(list.get(position))) {
                            if (img_favorite != null)
                                img_favorite.setImageResource(R.drawable.ic_favorite_fill);
                        } else {
                            if (img_favorite != null) {
                                img_favorite.setImageResource(R.drawable.ic_favorite);
                            }
                        }
                    }
                    if (ISVideoFile(list.get(position))) {
                        mEditView.setVisibility(View.GONE);
                        mSlideShowView.setVisibility(View.GONE);
                        img_rotate.setVisibility(View.GONE);
                    } else {
                        mEditView.setVisibility(View.VISIBLE);
                        mSlideShowView.setVisibility(View.VISIBLE);
                        img_rotate.setVisibility(View.VISIBLE);
                    }
                    if (madapter != null)
                        madapter.ResetRotateView();

                    // Runs after the position checks so the pager redraws against the shortened
                    // list.
                    madapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
