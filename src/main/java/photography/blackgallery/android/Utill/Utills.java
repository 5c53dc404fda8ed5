/*
 * Gathers app-wide static state and helpers: preference file and key names, request and operation
 * codes, and shared copy/move lists. It also holds a cached screen size used for percentage-based
 * sizing, plus checks for storage, location and notification-listener access. getScreenResolution
 * must run before getWidth or getHeight, because both scale the cached Width and Hieght, which
 * start at 0. The remaining helpers are independent and only build intents, read settings or query
 * permission state.
 */
package photography.blackgallery.android.Utill;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.appupdate.AppUpdateManager;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import photography.blackgallery.android.R;
import photography.blackgallery.android.classes.AlbumDetail;

public class Utills {


    /**
     * Name of the preference file, and keys for the stored PIN, the intro flag and the security
     * question and answer.
     */
    public static final String LOGIN_PREFERENCE = "photogallerydata";
    public static final String PASSWORD = "passwordpin";
    public static final String IS_INTRO_SHOWN = "isintroshown";
    public static final String LOGIN_PREFERENCE_KEY_QUESTIONS = "securityquestion";
    public static final String LOGIN_PREFERENCE_KEY_ANSWER = "securityanswer";

    /**
     * Operation codes, kept distinct from each other. REQUEST_SD_CARD_WRITE is the request code
     * StorageHelper passes to startActivityForResult, so result handling must test against this
     * same constant.
     */
    public static final int OPERATION_FILE_TYPE_IMAGE = 2001;
    public static final int OPERATION_FILE_TYPE_VIDEO = 2002;
    public static final int OPERATION_FILE_TYPE_AUDIO = 2003;
    public static final int OPERATION_FILE_TYPE_OTHER = 2004;
    public static final int REQUEST_SD_CARD_WRITE = 2005;
    public static String OverlyScreen_type = "dialog";
    public static boolean LoadFromInnerPhotoAlbum = false;
    public static  boolean IsSplashInterstialShow= false;
 public static GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * AtomicBoolean lets a caller use compareAndSet so that only one thread flips the flag from
     * false to true.
     */
    public final static AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    public static AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);

    public static  AppUpdateManager appUpdateManager;
    public static boolean IS_UPDATE_DOWNLOAD=false;
    /**
     * Built once at class load from the external storage root; the trailing slash lets callers
     * append a file name directly.
     */
    public static String SDCARD_PATH = Environment.getExternalStorageDirectory() + File.separator + ".PhotoGallery1/";
    public static String SDCARD_PATH_OLD = Environment.getExternalStorageDirectory() + File.separator + ".BestGALLERY123/";
    public static String ACTULPHOTOSPATHLIST = "actualphotospathlist";
    public static String ACTULVIDEOSPATHLIST = "actualvideospathlist";
    public static String ISAPPURCHASED = "isapppurchased";
    public static String ISSECURITYQUESTTIONSET = "issecurityquestionset";
    public static String FAVORITE_LIST = "favpuritephotoandvideos";
    public static String GRIDESIZE = "gallerygridesize";
    public static String VIEWTYPE = "gallerviewtype";
    public static String COUNT = "colunter";


    /**
     * Static lists shared across screens for pending move and copy work. Nothing here clears them,
     * so they keep their contents for the life of the process.
     */
    public static ArrayList<String> MovePathList = new ArrayList<>();
    public static ArrayList<String> CopyPathList = new ArrayList<>();
    public static ArrayList<AlbumDetail> CopyPastAlbum_Array = new ArrayList<>();
    public static ArrayList<AlbumDetail> CopyPastAlbum_VideoArray = new ArrayList<>();

    /**
     * Screen size in pixels, cached by getScreenResolution; both read 0 before that call.
     */
    public static int Hieght = 0;
    public static int Width = 0;

    public static void getScreenResolution(Context context) {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);


        Width = metrics.widthPixels;

        Hieght = metrics.heightPixels;
        Log.e("=>Device Width=>", Width + "=> Device Hieght=>" + Hieght);
    }

    /**
     * Multiplies in float, then truncates: with Hieght 2340, getHeight(50) gives 1170, and with
     * Hieght 0 every result is 0.
     */
    public static int getHeight(float percent) {

        return (int) (percent * Hieght / 100);
    }

    public static int getWidth(float percent) {

        return (int) (percent * Width / 100);
    }

    public static boolean isOverlayPermissionAllow(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Parses text in the form Date.toString produces (English day and month names, zone, year) and
     * reformats it as a US default-length date. If parsing fails, d stays null, format throws, and
     * the outer catch returns the fallback text.
     */
    public static String convertTimeFromUnixTimeStamp(String date) {

        try {
             SimpleDateFormat formatter2 = new SimpleDateFormat("EE MMM dd HH:mm:ss zz yyy", Locale.US);

            Date d = null;
            try {
                d = formatter2.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            DateFormat dateformat = null;

            dateformat = java.text.DateFormat.getDateInstance(DateFormat.DEFAULT, new Locale("en", "US"));

            return dateformat.format(d);
        } catch (Exception e) {
            return "not vaialble";
        }
    }


    /**
     * On Android 11 and later, opens this listener's own detail screen when some activity handles
     * it. Otherwise it falls back to the general notification-access list, passing "package/class"
     * in the fragment-argument extras both directly and inside a Bundle.
     */
    public static Intent createNotificationAccessIntent(Context context, Class<?> listener) {
        String packageName = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS);
            String opPackageName = context.getOpPackageName();
            intent.putExtra(
                    "android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME",
                    new ComponentName(opPackageName, listener.getName())
                            .flattenToString());
            if (!context.getPackageManager().queryIntentActivities(intent,  /* defaultFlags= */ 0)
                    .isEmpty()) {
                return intent;
            }
        }
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        String extraFragmentArgKey = packageName + "/" + listener.getName();
        intent.putExtra(":settings:fragment_args_key", extraFragmentArgKey);

        Bundle extraFragmentArgs = new Bundle();
        extraFragmentArgs.putString(":settings:fragment_args_key", extraFragmentArgKey);
        intent.putExtra(":settings:show_fragment_args", extraFragmentArgs);
        return intent;
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    public static Boolean CheckLocationPermission(Activity ctx) {
        return ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when the rationale should be shown for both fine and coarse location.
     */
    public static Boolean CheckRationalPermission(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Returns a value from 0 to 999 inclusive, from a new Random on each call.
     */
    public static int GetRandomNumber() {
        return new Random().nextInt(1000);
    }

    /**
     * Opens the policy page in a browser only when ConnectionDetector reports a connection;
     * otherwise it shows a toast. FLAG_ACTIVITY_NEW_TASK is needed because ctx may be a
     * non-Activity context.
     */
    public static void openPrivacy(Context ctx) {
        ConnectionDetector connectionDetector= new ConnectionDetector(ctx.getApplicationContext());
        if(connectionDetector.isConnectingToInternet()){Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setData(Uri.parse("https://privacy-policy.example/"));
            ctx.startActivity(browserIntent);}else{
            Toast.makeText(ctx.getApplicationContext(),ctx.getString(R.string.no_network),Toast.LENGTH_SHORT).show();
        }
    }

    public static void setPrivacyText(Context context, TextView textView, String u) {


        // The text is the description, one space, then the policy label, and both spans cover just
        // the label. For example, a 20-character description and a 14-character label give span
        // start 21 and end 35.
        SpannableString ss = new SpannableString(context.getString(R.string.description_huq_location_permission)+" "+context.getString(R.string.privacy_policy));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                openPrivacy(
                        context);
            }
        };
        ss.setSpan(clickableSpan, context.getString(R.string.description_huq_location_permission).length() + 1, context.getString(R.string.description_huq_location_permission).length()+context.getString(R.string.privacy_policy).length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));
        ss.setSpan(foregroundColorSpan,context.getString(R.string.description_huq_location_permission).length() + 1, context.getString(R.string.description_huq_location_permission).length() +context.getString(R.string.privacy_policy).length()+ 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // LinkMovementMethod makes the ClickableSpan respond to taps, and the transparent
        // highlight hides the tint shown while pressing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public static boolean isNotificationServiceRunning(Context context) {
        String pkgName = context.getPackageName();
        // The setting lists enabled listeners as flattened component names. A substring test for
        // the package name counts as a match, and an empty or null value gives false.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            return flat.contains(pkgName);
        }
        return false;
    }

    /**
     * Same test as CheckLocationPermission, returning a primitive boolean.
     */
    public static boolean isLocationPermissionGranted(Activity ctx){

        boolean result =  ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        boolean result1 = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        return result && result1;
    }


    /**
     * On Android 11 and later, only all-files access counts; earlier versions need both the read
     * and write external storage permissions.
     */
    public static Boolean checkStoragePermission(Context context){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //R
            return Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;

        }
    }

}
