package photography.blackgallery.android.imageprocessors.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the thumbnails to make, then applies each one's filter to its own copy of its image.
 */
public final class ThumbnailsManager {
    private static final List<ThumbnailItem> filterThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    /**
     * Items may share one image, so each filter works on a copy. The pending list is emptied.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        List<ThumbnailItem> processedThumbs = new ArrayList<>();
        for (ThumbnailItem thumb : filterThumbs) {
            Bitmap copy = thumb.image.copy(Bitmap.Config.ARGB_8888, true);
            thumb.image = thumb.filter != null ? thumb.filter.processFilter(copy) : copy;
            processedThumbs.add(thumb);
        }
        filterThumbs.clear();
        return processedThumbs;
    }

    public static void clearThumbs() {
        filterThumbs.clear();
    }
}
