/*
 * Shows one album's image paths in a three-column grid, lets the user select items and act on
 * them, and opens a slideshow for a tapped item. A static SaveList call stores the path list,
 * folder path, bucket id and title before the screen starts, and onCreate, initView and every
 * later refresh read the static pathlist. Long press and single click from the adapter switch the
 * selection bar and the select-all menu item through the callback interface. The bottom bar and
 * the popup menu pass hide, delete, share, wallpaper, copy, move, favourite and edit on to the
 * adapter. Results from the slideshow and from the security question screen rebuild pathlist and
 * refill the grid, while IsUpdate and IsUpdatePhotoFoldeList start a background album rescan.
 */
package photography.blackgallery.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.DeleteOperation.PreferencesUtils;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.GoogleMobileAdsConsentManager;
import photography.blackgallery.android.Utill.GridDividerDecoration;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.SortingCallBack;
import photography.blackgallery.android.Utill.SortingDialogue;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.Utill.Utils;
import photography.blackgallery.android.adapters.InnerPhotoAlbumAdapter;
import photography.blackgallery.android.adapters.InnerPhotoClick;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.classes.CallbackInterface;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.customview.NpaGridLayoutManager;
import photography.blackgallery.android.places.LocationService;
import photography.blackgallery.android.securityquestion.SecurityQuestion;
import photography.blackgallery.android.services.GetFileListData;

public class InnerPhotoAlbumActivity extends BaseActivity implements View.OnClickListener, InnerPhotoClick {

    /**
     * Start index for opening the slideshow at once; -1 means none. It is static, so it survives
     * from SaveList(detail, position) to the next onCreate.
     */
    static int imagePosition = -1;
    InnerPhotoAlbumAdapter mAdapter;
    SortingCallBack photoSortingCallBack;
    ShimmerFrameLayout adShimmer;
    CallbackInterface callbackInterface;
    FrameLayout bannerView;
    MenuItem menuitem_selectall;
    /**
     * Whether the select-all toggle is on. The menu item and ManullySelectAll from the adapter
     * both flip it, and it decides which icon the item shows.
     */
    public boolean IsSelect = false;
    /**
     * Set after a hide or delete. onDestroy reads it to start one album rescan with
     * GetFileListData.
     */
    public boolean IsUpdate = false;
    boolean IsShowFromFavorite = false;
    boolean IsShowFromPlace = false;
    /**
     * Reset to false on each create. When it is true, onResume schedules an album rescan unless
     * the screen was opened from places.
     */
    public static boolean IsUpdatePhotoFoldeList = false;
    public static boolean IsAdOneTimeSowing_one;
    /**
     * Shared static list of the paths the grid shows. SaveList, sorting, slideshow results and the
     * favourites task replace it; onCreate, initView and onResume read it.
     */
    public static ArrayList<String> pathlist;
    public static String FolderPath, Bucket_Id, Title;
    Toolbar toolbar;
    protected RecyclerView recyclerView;
    protected RelativeLayout mNoData;
    protected LinearLayout lnrHide;
    protected LinearLayout lnrDelete;
    protected LinearLayout lnrWallpaper;
    protected LinearLayout lnrShare;
    protected LinearLayout lnrMore;
    protected RelativeLayout rltActionview;
    /**
     * Launcher for the slideshow, registered in onCreate before the activity starts, as the
     * activity result API requires. Because it is static, moveToNext always launches through the
     * most recent registration.
     */
    public static ActivityResultLauncher<Intent> fullScreenImageCallBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("$$$$$","=====onCreate=====> ");
        // Light status bar icons and a hidden navigation bar, with sticky immersive mode so the
        // bar only shows briefly after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        super.setContentView(R.layout.activity_inner_photo_album);
        bannerView = findViewById(R.id.bannerView);
        adShimmer = findViewById(R.id.adSimmer);
        // The consent manager is a shared static; it is created once and then reused.
        if (Utills.googleMobileAdsConsentManager == null) {
            Utills.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this);
        }
        // An interstitial is preloaded only for non-purchasers, only while IsSplashInterstialShow
        // is false, and only when no load is already finished or running. LoadFromInnerPhotoAlbum
        // records that this screen asked for it.
        if (!LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED)) {
            if (!Utills.IsSplashInterstialShow) {
                if (!AdmobAdManager.IS_ADMOB_INT_LOAD && !AdmobAdManager.IS_ADMOB_PROCESSING) {
                    Utills.LoadFromInnerPhotoAlbum = true;
                    AdmobAdManager.getInstance(this).loadInterstitialAdNew(this, getString(R.string.interstitial_inside));
                }
            }

        }
        // Only RESULT_OK with a data intent reaches processActivityResult, so a cancelled
        // slideshow leaves the grid as it was.
        fullScreenImageCallBack = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    Log.e("TAG", "registerForActivityResult:result.getResultCode " + result.getResultCode());
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            Log.e("TAG", "registerForActivityResult:result.getData " + result.getData());
                            processActivityResult(result);
                        }
                    }
                });
        // Cleared on every create, so only a change made while this screen lives triggers the
        // rescan in onResume.
        IsUpdatePhotoFoldeList = false;

        // Mode flags for the favourites screen and the places screen. Both default to false, and
        // any failure while reading the intent resets both.
        try {
            IsShowFromFavorite = getIntent().getBooleanExtra("IsShowFromFavorite", false);
            IsShowFromPlace = getIntent().getBooleanExtra("IsShowFromPlace", false);
        } catch (Exception e) {
            IsShowFromFavorite = false;
            IsShowFromPlace = false;
        }
        // imagePosition is static, set by the two-argument SaveList and cleared by initView. Any value other
        // than -1 skips the banner here and makes initView open the slideshow at that index at
        // once.
        if (imagePosition==-1) {
            // The banner is loaded only when the album has at least one item. With no network, or
            // after a purchase, the banner frame is hidden instead.
            if (pathlist != null && pathlist.size() >= 1) {
                if (Utils.isNetworkAvailable(this)) {
                    if (!LoginPreferenceManager.GetbooleanData(this, Utills.ISAPPURCHASED)) {
                        AdmobAdManager.getInstance(InnerPhotoAlbumActivity.this).showBannerAd(InnerPhotoAlbumActivity.this, bannerView, adShimmer, getResources().getString(R.string.home_banner));
                    } else {
                        bannerView.setVisibility(View.GONE);
                    }
                } else {
                    bannerView.setVisibility(View.GONE);
                }
            }
        }
        // callbackInterface must exist before initView, because initView passes it to the
        // adapter's constructor.
        intializeCallBackInterface();
        intializeSortingCallBack();
        initView();

        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            TextView title = (TextView) findViewById(R.id.txt_drawer_title);
            // Falls back to the generic photos label when Title is null or empty.
            SpannableString textSpan1 = !TextUtils.isEmpty(Title) ? new SpannableString(Title) : new SpannableString(getString(R.string.photos));
            title.setText(textSpan1);

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }
        manageBackPress();

    }

    private void initView() {

        // Favourites mode swaps in a different empty-state text.
        if (IsShowFromFavorite) {
            CustomTextview txt_nodata = (CustomTextview) findViewById(R.id.txt_nodata);
            txt_nodata.setText(getString(R.string.no_favourite_items));
        }
        mNoData = findViewById(R.id.noData);
        recyclerView = findViewById(R.id.recyclerView);
        LoginPreferenceManager.GetIntData(getApplicationContext(), Utills.GRIDESIZE);

        // Fixed grid of three columns.
        NpaGridLayoutManager gridLayoutManager = new NpaGridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new InnerPhotoAlbumAdapter(this, callbackInterface, IsShowFromFavorite, IsShowFromPlace);
        mAdapter.setInnerPhotoClick(this);
        recyclerView.addItemDecoration(new GridDividerDecoration(getApplicationContext(), 2));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A null or empty pathlist shows the no-data view in place of the grid.
        if (pathlist != null && pathlist.size() > 0) {
            mNoData.setVisibility(View.GONE);
            mAdapter.Addall(pathlist);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
        lnrHide = findViewById(R.id.lnr_hide);
        lnrHide.setOnClickListener(this);
        lnrDelete = findViewById(R.id.lnr_delete);
        lnrDelete.setOnClickListener(this);
        lnrWallpaper = findViewById(R.id.lnr_wallpaper);
        lnrWallpaper.setOnClickListener(this);
        lnrShare = findViewById(R.id.lnr_share);
        lnrShare.setOnClickListener(this);
        lnrMore = findViewById(R.id.lnr_more);
        lnrMore.setOnClickListener(this);
        rltActionview = findViewById(R.id.rlt_actionview);
        // Open the requested image directly when a start position was saved
        if (imagePosition!=-1){
            // The start index is copied into position and imagePosition is reset before the
            // launch, so a later recreation of this screen does not reopen the slideshow.
            list=new ArrayList<>();
            list.addAll(pathlist);
            position=imagePosition;
            imagePosition=-1;
            moveToNext();
        }
    }

    /**
     * Static setter called before this screen is started. It stores the album's path list, folder
     * path, bucket id and name in the static fields that onCreate reads.
     */
    public static void SaveList(AlbumDetail detail) {
        pathlist = new ArrayList<>();
        pathlist = detail.getPathlist();
        FolderPath = detail.getFolderPath();
        Bucket_Id = detail.getBucket_id();
        Title = detail.getFoldername();

    }
    /**
     * Same as the static SaveList, but it also records imgPosition. The next onCreate then skips
     * the banner, and initView goes straight to the slideshow at that index.
     */
    public void SaveList(AlbumDetail detail,int imgPosition) {
       imagePosition=imgPosition;
        pathlist = new ArrayList<>();
        pathlist = detail.getPathlist();
        FolderPath = detail.getFolderPath();
        Bucket_Id = detail.getBucket_id();
        Title = detail.getFoldername();

    }


    /**
     * Receives selection events from the adapter and keeps the action bar and the select-all item
     * in step with them.
     */
    private void intializeCallBackInterface() {
        callbackInterface = new CallbackInterface() {
            @Override
            public void LongPress() {

                // Long press enters selection mode. It shows the action bar, resets the shared
                // move and copy lists, and shows the select-all item if the menu already exists.
                rltActionview.setVisibility(View.VISIBLE);
                Utills.MovePathList = new ArrayList<>();
                Utills.CopyPathList = new ArrayList<>();
                if (menuitem_selectall != null) {
                    menuitem_selectall.setVisible(true);
                }
            }

            @Override
            public void SingleClick() {
                // Single click leaves selection mode and clears the same shared lists.
                rltActionview.setVisibility(View.GONE);
                Utills.MovePathList = new ArrayList<>();
                Utills.CopyPathList = new ArrayList<>();
                if (menuitem_selectall != null) {
                    menuitem_selectall.setVisible(false);
                }
            }

            @Override
            public void ManullySelectAll(boolean IsSelectAll) {
                // The adapter reports whether every item is now selected, so the toggle state and
                // its icon follow manual selection as well.
                if (IsSelectAll) {
                    IsSelect = true;
                    menuitem_selectall.setIcon(getResources().getDrawable(R.drawable.ic_selectall));
                } else {
                    IsSelect = false;
                    menuitem_selectall.setIcon(getResources().getDrawable(R.drawable.ic_unselectall));
                }
            }
        };
    }

    private void intializeSortingCallBack() {
        photoSortingCallBack = new SortingCallBack() {
            @Override
            public void Sorting(ArrayList<String> SortedList) {
                // The sorting dialog returns the reordered list. That list replaces pathlist and
                // refills the adapter, and a null or empty result shows the no-data view.
                pathlist = SortedList;
                if (SortedList != null && SortedList.size() > 0) {
                    mNoData.setVisibility(View.GONE);
                    mAdapter.Addall(pathlist);
                    recyclerView.setVisibility(View.VISIBLE);

                } else {
                    recyclerView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);

                }
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_seletionmneu, menu);
        // Kept so the selection callbacks can show it, hide it and change its icon.
        menuitem_selectall = menu.findItem(R.id.ic_selectall);
        search((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search)));
        return true;
    }


    /**
     * Each text change filters the adapter. Submitting returns false, so SearchView keeps its
     * default handling of the submit.
     */
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The rescan runs 50 ms after destruction on the main looper. It uses the application
            // context because the activity is already destroyed.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (IsUpdate) {
                        IsUpdate = false;
                        new GetFileListData(getApplicationContext(), new Intent().putExtra("action", "album"));

                    }

                }
            }, 50);
        } catch (Exception e) {

        }

    }

    /**
     * Back path: when an interstitial is loaded, IsSplashInterstialShow is false and the user has
     * not purchased, show the ad and finish from its listener. Otherwise finish at once through
     * manageBack.
     */
    private void showInterstitialAd() {
        if (AdmobAdManager.IS_ADMOB_INT_LOAD && !Utills.IsSplashInterstialShow &&
                !LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED)) {
            AdmobAdManager.getInstance(InnerPhotoAlbumActivity.this).setShowInterstitialAdListenerNew(new AdmobAdManager.ShowInterstitialAdListenerNew() {


                @Override
                public void dismissInterstitialAd(Activity activity) {
                    Log.e("@@@@@@", "===Back Call==dismissInterstitialAd==> ");

                    // After a shown ad the flag becomes true, so the check above skips the ad on
                    // later back presses. The failure paths set it to false, so a later back press
                    // may try again.
                    Utills.IsSplashInterstialShow = true;
                    manageBack();
                }

                @Override
                public void onFailedInterstitialShow(AdError adError) {
                    Log.e("@@@@@@", "===Back Call==isShowingAd=else=> ");
                    Utills.IsSplashInterstialShow = false;
                    manageBack();
                }

                @Override
                public void onFailedToLoad(LoadAdError loadAdError) {
                    Log.e("@@@@@@", "===Back Call==onFailedToLoad==> ");
                    Utills.IsSplashInterstialShow = false;
                    manageBack();
                }

                @Override
                public void onLoadedInterstitialAd(Activity activity) {
                    Log.e("@@@@@@", "===Back Call==onLoadedInterstitialAd==> ");
                }
            });
            // Tells the ad manager that this show comes from back navigation. The listener is set
            // first, so it is in place before the show starts.
            AdmobAdManager.CallFromBackBtn = true;
            AdmobAdManager.getInstance(this).showInterstitialAdNew(this);
        } else {
            manageBack();
        }
    }

    private void manageBack() {
        // From places, the location service is started again before finishing. Execution then
        // continues into the checks below.
        if (IsShowFromPlace) {
            startService(new Intent(getApplicationContext(), LocationService.class));
            finish();
        }

        // When the screen was opened from a call, the home drawer is also started as a new task
        // after this screen finishes.
        if (getIntent().getBooleanExtra("IsShowFromCall", false)) {
            Log.e("@@@@@@", "===onBackPressed IsShowFromCall====> ");

            finish();
            openHomeScreen();
        } else {
            Log.e("@@@@@@", "===onBackPressed else====> ");
            finish();

        }
    }

    private void openHomeScreen() {
        // Checks the extra again, so a call from any other path does nothing.
        if (getIntent().getBooleanExtra("IsShowFromCall", false)) {
            Intent intent = new Intent(this, SlidingDrawer.class);
            intent.putExtra("isFromCalldorado", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow clears the shared move and copy lists, then takes the same ad-then-finish
        // path as back.
        if (item.getItemId() == android.R.id.home) {
            Log.e("@@@@@@", "===Back Call====> ");
            Utills.MovePathList = new ArrayList<>();
            Utills.CopyPathList = new ArrayList<>();


            showInterstitialAd();

        } else if (item.getItemId() == R.id.ic_selectall) {
            // Toggles select-all in the adapter and sets the icon on the action view found by id.
            ActionMenuItemView menuItem = findViewById(R.id.ic_selectall);
            if (!IsSelect) {
                IsSelect = true;
                mAdapter.SelctAllPhotos();
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_selectall));
            } else {
                IsSelect = false;
                mAdapter.UnSelectAllPhotos();
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_unselectall));
            }
        } else if (item.getItemId() == R.id.ic_lock) {
            // Hiding needs both a set security question and a stored PIN. Otherwise the user is
            // asked to set them up, and the answer comes back through request 1111.
            boolean IsQuestionSet = LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISSECURITYQUESTTIONSET);
            String Pin = LoginPreferenceManager.GetStringData(getApplicationContext(), "passwordpin");
            if (IsQuestionSet && Pin != null) {
                mAdapter.HidePhotos();
                IsUpdate = true;
            } else {
                SetSecurityDialogue();
            }

        } else if (item.getItemId() == R.id.ic_sort) {
            // The sorting dialog works on the current pathlist and answers through
            // photoSortingCallBack.
            new SortingDialogue(this, pathlist, photoSortingCallBack).ShowSortingDialogue();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri oldUri = null;
        Uri uriTree = null;
        // Persist the storage tree URI picked by the user
        if (requestCode == Utills.REQUEST_SD_CARD_WRITE) {
            // The tree URI saved earlier, read before the new pick is handled.
            String stringUri = (String) PreferencesUtils.getValueFromPreference(
                    this, String.class, "URI", null);
            if (stringUri != null) {
                oldUri = Uri.parse(stringUri);
            }
            if (resultCode == Activity.RESULT_OK) {
                // A successful pick with a URI is saved. A failed or cancelled pick returns before
                // any permission is taken.
                uriTree = data.getData();
                if (uriTree != null) {
                    PreferencesUtils.saveToPreference(
                            this, "URI", uriTree.toString());
                }
            }
            if (resultCode != Activity.RESULT_OK || uriTree == null) {
                if (uriTree != null) {
                    PreferencesUtils.saveToPreference(
                            this, "URI", oldUri.toString());
                }
                return;
            }
            // Only the read and write grant bits of the result intent are kept, then access to the
            // tree is persisted so it lasts across restarts.
            final int takeFlags = data.getFlags()
                    & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(uriTree, takeFlags);
        }
        // The result of request 333 runs the same list refresh as processActivityResult.
        if (requestCode == 333 & resultCode == RESULT_OK) {
            if (SlideShowAdapter.filesPath != null) {
                pathlist = new ArrayList<>(SlideShowAdapter.filesPath);
                if (data != null) {
                    try {
                        String position = data.getStringExtra("position");
                        int sizeOfOldList = data.getIntExtra("size", 0);
                        if (!TextUtils.isEmpty(position) && sizeOfOldList != 0) {
                            int itemPosition = Integer.parseInt(position);
                            if (pathlist != null && pathlist.size() != 0
                                    && pathlist.size() == sizeOfOldList) {
                                pathlist.remove(itemPosition);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Favourites mode starts a GetFileListData pass with action video, and places mode
            // starts the location service.
            if (IsShowFromFavorite) {
                new GetFileListData(InnerPhotoAlbumActivity.this, new Intent().putExtra("action", "video"));

            }
            if (IsShowFromPlace) {
                startService(new Intent(InnerPhotoAlbumActivity.this, LocationService.class));
            }
            if (pathlist != null && pathlist.size() > 0) {
                mNoData.setVisibility(View.GONE);
                mAdapter.Addall(pathlist);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }

        }
        // Back from the security question screen: both settings are checked again and the
        // selection is hidden if they are now set. Any other outcome shows a toast asking the user
        // to set them.
        if (requestCode == 1111) {

            if (resultCode == RESULT_OK) {
                boolean IsQuestionSet = LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISSECURITYQUESTTIONSET);
                String Pin = LoginPreferenceManager.GetStringData(getApplicationContext(), "passwordpin");
                if (IsQuestionSet && Pin != null) {
                    mAdapter.HidePhotos();
                    IsUpdate = true;
                } else {
                    Toast.makeText(InnerPhotoAlbumActivity.this, getString(R.string.set_question_pin_text), Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(InnerPhotoAlbumActivity.this, getString(R.string.set_question_pin_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Bottom bar actions. Hide and delete set IsUpdate, so onDestroy rescans the album.
        if (v.getId() == R.id.lnr_hide) {
            boolean IsQuestionSet = LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISSECURITYQUESTTIONSET);
            String Pin = LoginPreferenceManager.GetStringData(getApplicationContext(), "passwordpin");
            if (IsQuestionSet && Pin != null) {
                mAdapter.HidePhotos();
                IsUpdate = true;
            } else {
                SetSecurityDialogue();
            }
        } else if (v.getId() == R.id.lnr_delete) {
            mAdapter.DeletePhotos();
            IsUpdate = true;
        } else if (v.getId() == R.id.lnr_wallpaper) {
            mAdapter.SetAsWallaper();
        } else if (v.getId() == R.id.lnr_share) {
            mAdapter.SharePhotos();
        } else if (v.getId() == R.id.lnr_more) {
            // Overflow actions shown in a themed popup; items are adjusted for the current mode
            // before it is shown.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.popupMenuStyle);
            PopupMenu popup = new PopupMenu(wrapper, v);
            popup.getMenuInflater().inflate(R.menu.innerphoto_album_menu, popup.getMenu());

            MenuItem favorite = popup.getMenu().findItem(R.id.favorite);
            MenuItem Move = popup.getMenu().findItem(R.id.move);
            MenuItem Copy = popup.getMenu().findItem(R.id.copy);
            // In favourites mode the favourite item is retitled to un-favourite, so a tap on it
            // reaches the un_favourite branch below.
            if (IsShowFromFavorite) {
                favorite.setTitle(getString(R.string.un_favourite));
            }
            // Places mode offers no move or copy.
            if (IsShowFromPlace) {
                Move.setVisible(false);
                Copy.setVisible(false);
            }
            // Editing is not offered when any selected file is a video
            for (int i = 0; i < mAdapter.getSelectdFiles().size(); i++) {
                if (ISVideoFile(mAdapter.getSelectdFiles().get(i))) {
                    popup.getMenu().findItem(R.id.edit).setVisible(false);
                    break;
                }
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Items are matched by their title text against the resource strings, not by
                    // id.
                    if (item.getTitle().equals(getString(R.string.copy_to))) {
                        // Copy and move each clear the other's shared list, so only the chosen
                        // operation's list is left.
                        Utills.MovePathList = new ArrayList<>();
                        mAdapter.CopyPhotos();
                    } else if (item.getTitle().equals(getString(R.string.move_to))) {
                        Utills.CopyPathList = new ArrayList<>();
                        mAdapter.MovePhotos();
                    } else if (item.getTitle().equals(getString(R.string.favourite))) {
                        // After favouriting, editing or un-favouriting, the selection is cleared
                        // and the action bar hidden. Un-favourite also hands mNoData to the
                        // adapter.
                        mAdapter.AddToFavourite();
                        mAdapter.UnSelectAllPhotos();
                        rltActionview.setVisibility(View.GONE);
                        if (menuitem_selectall != null) {
                            menuitem_selectall.setVisible(false);
                        }
                    } else if (item.getTitle().equals(getString(R.string.edit))) {
                        mAdapter.EditPhotos();
                        mAdapter.UnSelectAllPhotos();
                        rltActionview.setVisibility(View.GONE);

                    } else if (item.getTitle().equals(getString(R.string.un_favourite))) {
                        mAdapter.UnFavortite_Photo(mNoData);
                        mAdapter.UnSelectAllPhotos();
                        rltActionview.setVisibility(View.GONE);
                        if (menuitem_selectall != null) {
                            menuitem_selectall.setVisible(false);
                        }
                    }
                    return true;
                }
            });

            popup.show();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner visibility is checked again on each resume with the same rules as onCreate, and
        // the banner is hidden for an empty album.
        if (pathlist != null && pathlist.size() >= 1) {
            if (Utils.isNetworkAvailable(this)) {
                if (!LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED)) {
                    bannerView.setVisibility(View.VISIBLE);
                } else {
                    bannerView.setVisibility(View.GONE);
                }
            } else {
                bannerView.setVisibility(View.GONE);

            }
        } else {
            bannerView.setVisibility(View.GONE);
        }
        try {

            Log.e("@@@@@", "========IsUpdate====> ");
            // IsUpdate is not cleared here, so a hide or delete made before this resume still
            // triggers the refresh in onDestroy.
            Handler handler = new Handler();
            // After 10 ms the albums are rescanned if the flag asks for it, except in places mode
            // and only when the adapter exists. The flag is cleared only when the rescan is
            // started.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (IsUpdatePhotoFoldeList) {
                        if (!IsShowFromPlace) {
                            if (mAdapter != null) {
                                new GetFileListData(getApplicationContext(), new Intent().putExtra("action", "album"));
                                IsUpdatePhotoFoldeList = false;
                            }
                        }
                    }
                }
            }, 10);
            Handler mhandler = new Handler();
            // After 200 ms in favourites mode, the favourites are reloaded from preferences by the
            // async task, so each resume picks up favourites changed elsewhere.
            mhandler.postDelayed(new Runnable() {
                public void run() {
                    IsShowFromFavorite = getIntent().getBooleanExtra("IsShowFromFavorite", false);
                    if (IsShowFromFavorite) {

                        new FavoriteAsynchTask().execute((Void) null);

                    }
                }
            }, 200);
        } catch (Exception e) {

        }
    }

    /**
     * Compares the text after the last dot with the video extensions, ignoring case. A path with
     * no dot is compared as a whole: "clip" gives false and "a/b.MP4" gives true. A null path
     * throws, the exception is caught, and the result is false.
     */
    public boolean ISVideoFile(String path) {
        try {
            String extension = path.substring(path.lastIndexOf(".") + 1);
            return extension.equalsIgnoreCase("m4v") ||
                    extension.equalsIgnoreCase("mov")
                    || extension.equalsIgnoreCase("wmv")
                    || extension.equalsIgnoreCase("3gp")
                    || extension.equalsIgnoreCase("mp4")
                    || extension.equalsIgnoreCase("mkv")
                    || extension.equalsIgnoreCase("flv")
                    || extension.equalsIgnoreCase("webm")
                    || extension.equalsIgnoreCase("vob")
                    || extension.equalsIgnoreCase("ogv")
                    || extension.equalsIgnoreCase("ogg")
                    || extension.equalsIgnoreCase("mts")
                    || extension.equalsIgnoreCase("m2ts")
                    || extension.equalsIgnoreCase("ts")
                    || extension.equalsIgnoreCase("qt")
                    || extension.equalsIgnoreCase("yuv")
                    || extension.equalsIgnoreCase("m4p")
                    || extension.equalsIgnoreCase("mpg")
                    || extension.equalsIgnoreCase("mp2")
                    || extension.equalsIgnoreCase("mpeg")
                    || extension.equalsIgnoreCase("m2v")
                    || extension.equalsIgnoreCase("3g2")
                    || extension.equalsIgnoreCase("avi");
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Offers to open the security question setup. Its result comes back to onActivityResult as
     * request 1111.
     */
    public void SetSecurityDialogue() {
        try {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.security))
                    .setMessage(getString(R.string.set_lock_text))
                    .setPositiveButton(getString(R.string.yes), (di, which) -> {
                        startActivityForResult(new Intent(getApplicationContext(), SecurityQuestion.class), 1111);

                    })
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
        }
    }

    /**
     * Queries MediaStore images for one bucket id, newest first by date_added, and keeps only
     * files that exist. A null cursor throws inside the try and gives an empty list; an error
     * partway through the loop keeps the paths added so far.
     */
    public ArrayList<String> getFolderPhotoList(String bucketId) {
        ArrayList<String> photoList = new ArrayList<>();
        String[] projection = {"_data", "bucket_display_name"};
        String[] selectionArgs = {bucketId};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id = ?", selectionArgs, "date_added DESC");
        try {
            if (cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndexOrThrow("_data");
                cursor.getColumnIndexOrThrow("bucket_display_name");
                do {
                    String path = cursor.getString(dataColumn);
                    // Only keep files that exist and are not empty
                    if (new File(path).exists() && new File(path).length() > 0) {
                        photoList.add(path);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photoList;
    }


    @Override
    public void onClickInnerPhotoEvent(ArrayList<String> list, int position) {
        this.list = new ArrayList<>();
        this.list.addAll(list);
        this.position = position;
        moveToNext();
    }

    /**
     * Slideshow start index and list, filled just before moveToNext runs.
     */
    int position = -1;
    ArrayList<String> list = new ArrayList<>();

    /**
     * Reads favourite paths from a JSON preference on the main thread and drops missing files in
     * the background. It then installs the result as the album through SaveList and refills the
     * grid.
     */
    public class FavoriteAsynchTask extends AsyncTask<Void, ArrayList<String>, ArrayList<String>> {

        ArrayList<String> GetFavoriteList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            String Favo = LoginPreferenceManager.GetStringData(getApplicationContext(), Utills.FAVORITE_LIST);
            // A null preference makes Gson return null, which passes through doInBackground
            // unchanged and ends in the no-data view.
            GetFavoriteList = gson.fromJson(Favo, type);

        }

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            // Drop favourites whose files no longer exist
            if (GetFavoriteList != null) {
                // Loops over a copy, so removals from GetFavoriteList do not shift the indices
                // being walked. Removal by value drops the first equal entry.
                ArrayList<String> tempist = new ArrayList<>(GetFavoriteList);
                for (int j = 0; j < tempist.size(); j++) {
                    File file = new File(tempist.get(j));
                    if (!file.exists()) {
                        GetFavoriteList.remove(tempist.get(j));
                    }
                }
            }
            return GetFavoriteList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> aVoid) {
            super.onPostExecute(aVoid);
            AlbumDetail flatInfo = new AlbumDetail();
            flatInfo.setPathlist(aVoid);
            // Favourites have no folder, so folder path and bucket id are set to the literal text
            // null.
            flatInfo.setFolderPath("null");
            flatInfo.setBucket_id("null");
            flatInfo.setFoldername(getString(R.string.favourite));
            // Goes through the static SaveList, so pathlist and Title now describe the favourites.
            SaveList(flatInfo);
            if (pathlist != null && pathlist.size() > 0) {
                mNoData.setVisibility(View.GONE);
                mAdapter.Addall(InnerPhotoAlbumActivity.pathlist);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                mNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    public void moveToNext() {

        // The list and start index are handed over through SetList before the intent is launched.
        new SlideShowActivity().SetList(list, position);

        Intent intent = new Intent(getApplicationContext(), SlideShowActivity.class);
        // Tells the slideshow that it was not opened from the vault and which mode this screen is
        // in.
        intent.putExtra(SlideShowActivity.fromPhotoVault, false);
        intent.putExtra("isShowFromFavorite", IsShowFromFavorite);
        intent.putExtra("IsShowFromPlace", IsShowFromPlace);

        fullScreenImageCallBack.launch(intent);
    }

    public void processActivityResult(ActivityResult result) {
        Log.e("TAG", "processActivityResult: " + result);
        // The slideshow adapter's static filesPath replaces pathlist. If the result names a
        // position and the list size still equals the old size, that item is removed here. For
        // example, size 5 with position "2" removes index 2 and leaves 4 items; if the list
        // already shrank to 4, nothing is removed.
        if (SlideShowAdapter.filesPath != null) {
            pathlist = new ArrayList<>(SlideShowAdapter.filesPath);
            try {
                String position = result.getData().getStringExtra("position");
                int sizeOfOldList = result.getData().getIntExtra("size", 0);
                if (!TextUtils.isEmpty(position) && sizeOfOldList != 0) {
                    int itemPosition = Integer.parseInt(position);
                    if (pathlist != null && pathlist.size() != 0
                            && pathlist.size() == sizeOfOldList) {
                        pathlist.remove(itemPosition);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("TAG", "processActivityResult:SlideShowAdapter.filesPath " + SlideShowAdapter.filesPath.size());

        }
        // Favourites mode starts a GetFileListData pass with action video, and places mode starts
        // the location service, as in the request 333 branch.
        if (IsShowFromFavorite) {
            new GetFileListData(InnerPhotoAlbumActivity.this, new Intent().putExtra("action", "video"));

        }
        if (IsShowFromPlace) {
            startService(new Intent(InnerPhotoAlbumActivity.this, LocationService.class));
        }
        // The grid is refilled from the new list, or the no-data view is shown when the list is
        // null or empty.
        if (pathlist != null && pathlist.size() > 0) {
            mNoData.setVisibility(View.GONE);
            mAdapter.Addall(pathlist);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back first leaves selection mode when the action bar is showing; otherwise it goes through
     * the ad-and-finish path. The callback is enabled and tied to this activity's lifecycle.
     */
    public void manageBackPress(){
        this.getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {

                        try {
                            if (rltActionview.getVisibility() == View.VISIBLE) {
                                rltActionview.setVisibility(View.GONE);
                                mAdapter.UnSelectAllPhotos();
                            } else {
                                showInterstitialAd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
