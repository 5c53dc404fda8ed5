package photography.blackgallery.android.classes;

import android.graphics.Typeface;

/**
 * A font picked in the text editor's font strip.
 */
public interface FontStyleInterface {
    void FontStyle(Typeface typeface);
}
