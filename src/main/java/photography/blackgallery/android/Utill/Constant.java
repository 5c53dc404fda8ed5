package photography.blackgallery.android.Utill;

/**
 * Flags shared by the splash and the viewer: whether the splash is showing, whether the viewer's
 * interstitial has been shown, and how many photos have been swiped.
 */
public class Constant {
    public static boolean isSplashScreen = false;
    public static boolean isInterAdShowed = false;
    public static int photosSwiped = 0;
}
