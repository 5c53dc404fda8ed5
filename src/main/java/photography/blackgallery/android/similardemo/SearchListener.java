/*
 * Callback for pushing search progress text and signalling a finished search.
 */
package photography.blackgallery.android.similardemo;

public interface SearchListener {

    void updateUi(String... args);

    void checkSearchFinish();

}
