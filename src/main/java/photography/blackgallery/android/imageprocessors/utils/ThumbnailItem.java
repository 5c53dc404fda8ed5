package photography.blackgallery.android.imageprocessors.utils;

import android.graphics.Bitmap;

import photography.blackgallery.android.imageprocessors.Filter;

/**
 * One entry of the filter row: the small image, the filter shown on it and its label. A new item
 * holds an empty filter, which leaves an image as it is.
 */
public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;
    public String filterName;

    public ThumbnailItem() {
        image = null;
        filter = new Filter();
    }
}
