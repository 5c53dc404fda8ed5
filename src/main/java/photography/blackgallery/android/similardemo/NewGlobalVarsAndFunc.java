package photography.blackgallery.android.similardemo;

import android.app.Activity;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import photography.blackgallery.android.DeleteOperation.PreferencesUtils;
import photography.blackgallery.android.classes.ImageItem;

/**
 * State shared by the similar-photo screens: the groups found by the last scan, the images marked
 * for deletion with their total size, the sort order and the image loader.
 */
public class NewGlobalVarsAndFunc {

    public static final String SORT_BY = "SortBy";
    public static final String DATE_UP = "DateUp";
    public static final String DATE_DOWN = "DateDown";
    public static final String SIZE_UP = "SizeUp";
    public static final String SIZE_DOWN = "SizeDown";

    /**
     * Groups of two or more similar images. Each image's group tag is the index of its group in
     * this list, so the list keeps its order; sorting makes copies.
     */
    private static List<NewIndividualGroup> groupOfDuplicatesSimilar = new ArrayList<>();

    public static ArrayList<ImageItem> file_To_Be_Deleted_Similar = new ArrayList<>();
    public static ArrayList<ImageItem> file_To_Be_Deleted_Exact = new ArrayList<>();
    public static long size_Of_File_Similar = 0L;

    public static List<NewIndividualGroup> getGroupOfDuplicatesSimilar() {
        return groupOfDuplicatesSimilar;
    }

    public static void setGroupOfDuplicatesSimilar(List<NewIndividualGroup> groups) {
        groupOfDuplicatesSimilar = groups;
    }

    public static void addSizeSimilar(long size) {
        size_Of_File_Similar += size;
    }

    /**
     * The stored sort order; newest first when none was chosen.
     */
    public static String getSortBy(Context context) {
        return (String) PreferencesUtils.getValueFromPreference(context, String.class, SORT_BY, DATE_UP);
    }

    public static DisplayImageOptions getOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    public static ImageLoader getImageLoadingInstance() {
        return ImageLoader.getInstance();
    }

    public static void configureImageLoader(ImageLoader imageLoader, Activity activity) {
        if (!imageLoader.isInited()) {
            imageLoader.init(new ImageLoaderConfiguration.Builder(activity.getApplicationContext())
                    .defaultDisplayImageOptions(getOptions())
                    .build());
        }
    }
}
