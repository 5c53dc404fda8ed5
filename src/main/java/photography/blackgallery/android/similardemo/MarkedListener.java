/*
 * Serializable listener receiving cleaned-photo and duplicate-found counts plus marked-state
 * updates, each split into exact-match and similar-match variants.
 */
package photography.blackgallery.android.similardemo;

import java.io.Serializable;

public interface MarkedListener extends Serializable {

    void photosCleanedExact(int clean);
    void photosCleanedSimilar(int clean);

    void updateMarkedExact();
    void updateMarkedSimilar();

    void updateDuplicateFoundExact(int dupe);
    void updateDuplicateFoundSimilar(int dupe);
}
