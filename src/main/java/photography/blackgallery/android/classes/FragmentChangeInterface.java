package photography.blackgallery.android.classes;

/**
 * Asks the private tab to swap its child fragment ("Pinlock" or "HideList").
 */
public interface FragmentChangeInterface {
    void FragmentChangeListner(String msg);
}
