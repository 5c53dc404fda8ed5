/*
 * Declares an empty abstract class with no members.
 */
package photography.blackgallery.android.places;

public abstract class PlaceBase {
}
