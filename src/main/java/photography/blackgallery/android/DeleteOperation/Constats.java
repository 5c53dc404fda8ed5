/*
 * Holds the name string PREFS_NAME as a shared static constant.
 */
package photography.blackgallery.android.DeleteOperation;

public class Constats {
    public static final String PREFS_NAME = "PrefsFileSetting";
    public Constats() {
    }
}
