/*
 * Callback that receives a list of strings and a chosen position in it.
 */
package photography.blackgallery.android.adapters;

import java.util.ArrayList;

public interface InnerPhotoClick
{
    void onClickInnerPhotoEvent(ArrayList<String> list, int position);
}
