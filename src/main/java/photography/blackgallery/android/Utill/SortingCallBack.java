package photography.blackgallery.android.Utill;

import java.util.ArrayList;

/**
 * Hands back the sorted list of file paths.
 */
public interface SortingCallBack {
    void Sorting(ArrayList<String> SortedList);
}
