package photography.blackgallery.android.classes;

/**
 * A colour picked in the text editor's colour strip.
 */
public interface ColorInterface {
    void ColorCode(int color);
}
