/*
 * Empty abstract class; it declares no members for subclasses to inherit.
 */
package photography.blackgallery.android.Utill;

public abstract class UtilityBaseClass {
}
