package photography.blackgallery.android.services;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.fragments.VideoFragment;

/**
 * Shared set-up of the album and video tests: a MediaStore with the run's own files, a fresh copy
 * of the static state the screens share, and helpers to let the main thread and the app's worker
 * threads finish.
 */
public abstract class GalleryTestSupport {
    protected Application app;
    protected File root;

    @Before
    public void setUpGallery() {
        app = RuntimeEnvironment.getApplication();
        MediaStoreFake.install();
        // The user has granted all-files access during onboarding.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The device's shared storage volume (the platform always has one).
        ShadowEnvironment.addExternalDir("emulated");
        // FileProvider keeps the storage roots it read in a static cache; each test has its own.
        try {
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        root = Environment.getExternalStorageDirectory();
        // AsyncTasks run their work on the calling thread, so each action is done when it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Utills.SDCARD_PATH = root + File.separator + ".PhotoGallery1/";
        Utills.getScreenResolution(app);
        Utills.MovePathList.clear();
        Utills.CopyPathList.clear();
        GetFileListData.folderListArray.clear();
        GetFileListData.isLoadComplete = false;
        AlbumFragment.isUpdateList = false;
        // Stands for the album tab until a test shows it, so album reloads have a receiver.
        AlbumFragment.albumfragment_handler = new Handler(Looper.getMainLooper());
        VideoFragment.VideoFragment_Handler = null;
    }

    protected File photo(String folder, String name, long modified) throws Exception {
        return MediaStoreFake.put(app, new File(root, folder + "/" + name), 2048, modified);
    }

    /** The album scan that the splash starts before the main screen shows. */
    protected void scanAlbums() {
        new Thread(() -> new GetFileListData(app, new Intent().putExtra("action", "album"))).start();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (worker threads post their results there). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /** The first view of the given type in a view tree (a dialog's list, a popup's menu). */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the entry with the given title in the popup menu shown last. */
    protected void pickFromPopup(int titleRes) {
        ListView list = find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item != null && item.toString().equals(app.getString(titleRes))) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        idle();
    }

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
