/*
 * Declares an empty abstract base class with no fields, methods or behavior.
 */
package photography.blackgallery.android.activity;

public abstract class AbstractBaseActivity {
}
