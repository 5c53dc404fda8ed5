/*
 * Builds the main screen in onCreate. It applies the saved language before inflating, binds the
 * drawer, app bar and header, and registers three result launchers. When needed it starts a
 * background album load, keeps a splash overlay up until the album tab calls back, and then builds
 * the tabs, the banner and the drawer menu. The camera flow chains the launchers: a granted
 * permission calls dispatchTakePictureIntent, and takePictureLauncher passes the saved file to the
 * album tab's handler as message 22. cameraFile survives recreation through onSaveInstanceState.
 * The static fields always point at the views of the most recently created instance.
 */
package photography.blackgallery.android;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.Utill.LoadDataCallBack;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.Utill.Utils;
import photography.blackgallery.android.activity.AboutGalleryActivity;
import photography.blackgallery.android.activity.CreateAlbumActivity;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.activity.NativeAdLoadingActivity;
import photography.blackgallery.android.activity.OverlayPermissionActivity;
import photography.blackgallery.android.activity.PermissionActivity;
import photography.blackgallery.android.activity.SubScriptionActivity;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.databinding.ActivitySlidingDrawerBinding;
import photography.blackgallery.android.databinding.AppBarSlidingDrawerBinding;
import photography.blackgallery.android.databinding.CustomTabViewBinding;
import photography.blackgallery.android.databinding.NavHeaderSlidingDrawerBinding;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.fragments.PrivateFragment;
import photography.blackgallery.android.fragments.VideoFragment;
import photography.blackgallery.android.places.LocationDataActivity;
import photography.blackgallery.android.recoverphoto.RecoverLoassPhotoActivity;
import photography.blackgallery.android.services.GetFileListData;
import photography.blackgallery.android.similardemo.SimilartPhotoViewerActivity;

/**
 * The main screen: a drawer and three tabs (albums, videos, private vault). The tabs reach back
 * through the static search field, counters and menu helpers. Only the current tab is resumed, so
 * each tab adds its search watcher on resume and removes it on pause.
 */
public class SlidingDrawer extends AppCompatActivity {

    /**
     * These are null until the first onCreate assigns them and are reassigned on every recreation.
     */
    public static EditText edt_Search;
    public static TextView photocounter;
    public static TextView videocounter;
    /**
     * Set by screens that deleted or moved photos; the album list is reloaded on the next resume.
     */
    public static boolean IsrefreshAlbum = false;
    /**
     * Opens LanguageSelectActivity in settings mode; a "languageChanged" result recreates this
     * screen in the new language.
     */
    public static ActivityResultLauncher<Intent> languageSelectionIntentLauncher;
    /**
     * Assigned in onCreateOptionsMenu. It can still be null when a tab calls the helpers below, so
     * both of them check it first.
     */
    static MenuItem closeMenuItem;

    /**
     * Registered in onCreate. A grant goes straight to dispatchTakePictureIntent, and a refusal
     * updates the stored refusal count.
     */
    public ActivityResultLauncher<String> requestPermissionLauncher;
    ActivityResultLauncher<Intent> takePictureLauncher;

    ActivitySlidingDrawerBinding binding;
    AppBarSlidingDrawerBinding appBarBinding;
    NavHeaderSlidingDrawerBinding navHeaderBinding;
    /**
     * Taken from the launching intent's "imageUri" extra. When present, it is handed to the album
     * tab's constructor.
     */
    Uri imageUri;
    /**
     * The file the current capture writes to. It is kept across recreation so the capture result,
     * delivered after the new onCreate, can still find the photo.
     */
    File cameraFile;

    public static void HideSearchingCloseMenu() {
        if (closeMenuItem != null) {
            closeMenuItem.setVisible(false);
        }
    }

    public static void ShowSearchingCloseMenu() {
        if (closeMenuItem != null) {
            closeMenuItem.setVisible(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is restored here because results are delivered after onCreate, and
        // takePictureLauncher's callback reads cameraFile.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        // The language must be applied before inflation, so the layout's strings resolve in the
        // chosen locale.
        updateLanguage();
        binding = ActivitySlidingDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The app bar is bound from the drawer's first child. Reordering the children of the
        // drawer layout would bind the wrong view.
        appBarBinding = AppBarSlidingDrawerBinding.bind(binding.drawerLayout.getChildAt(0));
        navHeaderBinding = NavHeaderSlidingDrawerBinding.bind(findViewById(R.id.nav_header));

        edt_Search = appBarBinding.etSearch;
        photocounter = navHeaderBinding.txtPhotocounter;
        videocounter = navHeaderBinding.txtVideocounter;
        // These are the totals GetFileListData holds at this moment; any later change must come
        // through the static counters.
        photocounter.setText("" + GetFileListData.TotalPhotos);
        videocounter.setText("" + GetFileListData.TotalVideos);

        setSupportActionBar(appBarBinding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, appBarBinding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();

        // Launchers must be registered before the activity is started, which calling them from
        // onCreate satisfies. The static field is replaced by each new instance.
        languageSelectionIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                    && result.getData().getBooleanExtra("languageChanged", false)) {
                recreate();
            }
        });
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                dispatchTakePictureIntent(this);
            } else if (PreferencesUtils.getCameraPermissionCount(this) < 2) {
                // After two refusals the camera tile sends the user to the settings dialog.
                PreferencesUtils.setCameraPermissionCount(this, PreferencesUtils.getCameraPermissionCount(this) + 1);
            }
        });
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // RESULT_OK alone is not trusted; the file must also exist, since the camera may
            // return without writing it.
            if (result.getResultCode() == Activity.RESULT_OK && cameraFile != null && cameraFile.exists()) {
                // The album tab adds the new photo to its album (message 22).
                AlbumFragment.isUpdateList = true;
                Message message = new Message();
                message.what = 22;
                message.obj = cameraFile;
                // If the album tab has no handler yet, the message is dropped, but isUpdateList is
                // already set.
                if (AlbumFragment.albumfragment_handler != null) {
                    AlbumFragment.albumfragment_handler.sendMessage(message);
                }
            }
        });

        imageUri = getIntent().getParcelableExtra("imageUri");
        // Opened from the after-call screen or from another app, the splash did not load the
        // albums in this process.
        if ((getIntent().getBooleanExtra("isFromCalldorado", false) || getIntent().getBooleanExtra("isFromOtherApp", false))
                && Utills.checkStoragePermission(this)) {
            // GetFileListData is constructed on a worker thread with action "album", and the
            // object itself is not kept.
            new Thread(() -> new GetFileListData(SlidingDrawer.this, new Intent().putExtra("action", "album"))).start();
        }

        // The splash look stays over the screen until the album tab has its list.
        if (Utills.checkStoragePermission(this) && !GetFileListData.isLoadComplete) {
            binding.includeSplashlayout.getRoot().setVisibility(View.VISIBLE);
            binding.includeSplashlayout.bottomLayout.setVisibility(View.GONE);
            binding.includeSplashlayout.bottomLoading.setVisibility(View.VISIBLE);
        } else {
            binding.includeSplashlayout.getRoot().setVisibility(View.GONE);
        }
        // The callback may arrive on a worker thread, so hiding the overlay is posted to the UI
        // thread.
        LoadDataCallBack loadDataCallBack = () -> runOnUiThread(() -> binding.includeSplashlayout.getRoot().setVisibility(View.GONE));

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The constructor is chosen by whether an image Uri was passed in.
        if (imageUri != null) {
            fragments.add(new AlbumFragment(imageUri, loadDataCallBack, this));
        } else {
            fragments.add(new AlbumFragment(loadDataCallBack, this));
        }
        fragments.add(new VideoFragment(this));
        fragments.add(new PrivateFragment(this));
        appBarBinding.viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 with three pages keeps every tab's fragment alive while another tab is
        // shown.
        appBarBinding.viewPager.setOffscreenPageLimit(2);
        appBarBinding.tabLayout.setupWithViewPager(appBarBinding.viewPager);
        // The tabs exist only after setupWithViewPager has created one per adapter page. Before
        // that, getTabAt returns null and setupTab would skip them.
        setupTab(0, R.drawable.photo_selecter, R.string.photos);
        setupTab(1, R.drawable.video_selector, R.string.videos);
        setupTab(2, R.drawable.private_selector, R.string.private_txt);

        // The banner needs both a network connection and no purchase flag. Otherwise the whole
        // container is hidden, not just the ad view.
        if (Utils.isNetworkAvailable(this) && !LoginPreferenceManager.GetbooleanData(this, Utills.ISAPPURCHASED)) {
            AdmobAdManager.getInstance(this).showBannerAd(this, appBarBinding.bannerView, appBarBinding.adSimmer, getString(R.string.home_banner));
        } else {
            appBarBinding.ParentBannerContainer.setVisibility(View.GONE);
        }

        initDrawerMenu();
        manageBackPress();
    }

    /**
     * A missing tab is skipped silently, leaving the tab's default title.
     */
    private void setupTab(int position, int iconRes, int titleRes) {
        TabLayout.Tab tab = appBarBinding.tabLayout.getTabAt(position);
        if (tab != null) {
            CustomTabViewBinding tabBinding = CustomTabViewBinding.inflate(LayoutInflater.from(this));
            tabBinding.icon.setImageResource(iconRes);
            tabBinding.title.setText(getString(titleRes));
            tab.setCustomView(tabBinding.getRoot());
        }
    }

    /**
     * Each handler closes the drawer before acting, so the drawer is not left open behind the new
     * screen.
     */
    private void initDrawerMenu() {
        binding.menuAlbums.setOnClickListener(v -> {
            closeDrawer();
            appBarBinding.viewPager.setCurrentItem(0);
        });
        binding.menuPrivete.setOnClickListener(v -> {
            closeDrawer();
            appBarBinding.viewPager.setCurrentItem(2);
        });
        binding.menuFav.setOnClickListener(v -> {
            closeDrawer();
            // A favourites album is built with an empty path list and handed over through the
            // static SaveList before the screen opens with "IsShowFromFavorite" set.
            AlbumDetail favourite = new AlbumDetail();
            favourite.setFoldername(getString(R.string.favourites));
            favourite.setPathlist(new ArrayList<>());
            InnerPhotoAlbumActivity.SaveList(favourite);
            startActivity(new Intent(this, InnerPhotoAlbumActivity.class).putExtra("IsShowFromFavorite", true));
        });
        binding.menuPlace.setOnClickListener(v -> openScreen(LocationDataActivity.class));
        binding.menuSimilar.setOnClickListener(v -> openScreen(SimilartPhotoViewerActivity.class));
        binding.menuRecover.setOnClickListener(v -> openScreen(RecoverLoassPhotoActivity.class));
        binding.menuRecoverAll.setOnClickListener(v -> openScreen(RecoverLoassPhotoActivity.class));
        binding.menuLanguage.setOnClickListener(v -> openScreen(NativeAdLoadingActivity.class));
        binding.menuPrivacySetting.setOnClickListener(v -> openScreen(AboutGalleryActivity.class));
        binding.menuAboutUs.setOnClickListener(v -> openScreen(AboutGalleryActivity.class));
        binding.menuCaller.setOnClickListener(v -> openScreen(OverlayPermissionActivity.class));
        binding.menuCallerSettings.setOnClickListener(v -> openScreen(PermissionActivity.class));
        binding.menuRemoveAd.setOnClickListener(v -> openScreen(SubScriptionActivity.class));
        binding.menuShareus.setOnClickListener(v -> {
            closeDrawer();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.share_via)));
        });
        binding.menuRateus.setOnClickListener(v -> {
            closeDrawer();
            try {
                // The market: scheme needs a store app; without one, the ActivityNotFoundException
                // falls back to the web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        binding.menuFeedback.setOnClickListener(v -> {
            closeDrawer();
            // ACTION_SENDTO with a bare mailto: Uri carries no recipient and is answered only by
            // mail apps; with none installed a toast explains why nothing opened.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + getString(R.string.report_a_bug));
            try {
                startActivity(mail);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getString(R.string.no_mail_app), Toast.LENGTH_SHORT).show();
            }
        });
        binding.menuPrivacy.setOnClickListener(v -> {
            closeDrawer();
            Utills.openPrivacy(this);
        });
        binding.IvClose.setOnClickListener(v -> closeDrawer());
    }

    /**
     * This is the shared path for drawer items that simply open a screen: close the drawer, then
     * start the screen.
     */
    private void openScreen(Class<?> screen) {
        closeDrawer();
        startActivity(new Intent(this, screen));
    }

    private void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void manageBackPress() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back first closes an open drawer; only when the drawer is closed does it finish
                // the activity.
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    closeDrawer();
                } else {
                    finish();
                }
            }
        });
    }

    private void updateLanguage() {
        String languageCode = LoginPreferenceManager.GetStringData(this, "language_code");
        // A null or empty code keeps the system locale unchanged.
        if (!TextUtils.isEmpty(languageCode)) {
            Locale locale = new Locale(languageCode);
            // setDefault changes the default locale for the whole process, not just this screen.
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(locale);
            // Setting the layout direction flips the layout for right-to-left languages as well as
            // changing the strings.
            configuration.setLayoutDirection(locale);
            getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (IsrefreshAlbum) {
            // The flag is cleared before the thread starts, so a second resume does not start
            // another load.
            IsrefreshAlbum = false;
            new Thread(() -> new GetFileListData(SlidingDrawer.this, new Intent().putExtra("action", "album"))).start();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            // The absolute path is stored under the same "cameraFile" key that onCreate reads
            // back.
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sliding_drawer, menu);
        // This is the only place closeMenuItem is set; it is refreshed whenever the menu is
        // inflated again.
        closeMenuItem = menu.findItem(R.id.action_close);
        return true;
    }

    /**
     * Asks for a name, creates the folder under external storage and lets the user pick the
     * photos to move into it.
     */
    public void showChangeLangDialog() {
        // A custom layout supplies the title, the edit field and both buttons.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        CustomTextview tv_tital = dialogView.findViewById(R.id.tv_tital);
        EditText edt = dialogView.findViewById(R.id.edit1);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvDone = dialogView.findViewById(R.id.tvDone);
        tv_tital.setText(getString(R.string.create_new_album));

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        tvCancel.setOnClickListener(v -> alertDialog.cancel());
        tvDone.setOnClickListener(v -> {
            String name = edt.getText().toString().trim();
            // Names that are empty after trimming, contain a separator, or are "." or ".." are
            // rejected. For example, "Trips/2021" fails, but "Trips" passes.
            if (name.length() == 0 || name.contains(File.separator) || name.equals(".") || name.equals("..")) {
                Toast.makeText(this, getString(R.string.enter_valid_file_name), Toast.LENGTH_SHORT).show();
                return;
            }
            // The album becomes a folder directly under the root of primary shared storage.
            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + name);
            if (folder.exists()) {
                Toast.makeText(this, getString(R.string.album_same_name_error), Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog stays open on every error, so the user can correct the name and press
            // Done again.
            if (!folder.mkdirs()) {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            alertDialog.dismiss();
            // The folder already exists when CreateAlbumActivity opens, and its absolute path is
            // passed as "path".
            startActivity(new Intent(this, CreateAlbumActivity.class).putExtra("path", folder.getAbsolutePath()));
        });
    }

    /**
     * Only the current grant state is checked; no request is made here.
     */
    public boolean Grant_Permission_Camera(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The camera writes the photo straight into DCIM/Camera, so it lands in the Camera album.
     */
    public void dispatchTakePictureIntent(Activity activity) {
        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }
        // Locale.US keeps the digits in the file name in ASCII whatever language the app is using.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        cameraFile = new File(cameraDir, "IMG_" + timeStamp + ".jpg");
        // The authority "<package>.provider" must match a FileProvider declared by the app.
        // FileProvider throws IllegalArgumentException for a file outside its configured paths.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", cameraFile);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The grant flags let the camera app write the photo through the content Uri.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // The exception covers devices with no app that handles image capture.
            takePictureLauncher.launch(takePictureIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown once the camera permission was refused twice: only the settings page can grant it.
     */
    public void showPermissionDialog() {
        // The positive button opens this package's app-details settings page, where the permission
        // can be switched on.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.permission_needed)
                .setMessage(R.string.camera_permission_required)
                .setPositiveButton(R.string.settings, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The adapter holds the three fragments built in onCreate, and getCount is the list's size.
     */
    static class TabsAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;

        TabsAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
            // With this behaviour, pages other than the current one stay at most STARTED and only
            // the visible tab is resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
