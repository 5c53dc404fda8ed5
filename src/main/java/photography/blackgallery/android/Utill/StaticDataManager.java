/*
 * Holds one process-wide list of file paths behind static methods so different screens can share
 * it. setFilesPath stores the given reference, not a copy. getSize, isEmpty and removeFile treat a
 * null list as empty, and removeFile ignores positions at or past the end.
 */
package photography.blackgallery.android.Utill;

import java.util.ArrayList;

public class StaticDataManager {


    public static ArrayList<String> getFilesPath() {

        return filesPathList;
    }

    private static ArrayList<String> filesPathList = new ArrayList<>();

    public static void setFilesPath(ArrayList<String> filesPathL) {

        filesPathList = filesPathL;
    }

    public static int getSize() {
        if (filesPathList == null)
            return 0;
        return filesPathList.size();
    }

    public static boolean isEmpty() {
        return (filesPathList == null || filesPathList.isEmpty());
    }

    public static void removeFile(int position) {
        if (filesPathList != null)
            if (position < filesPathList.size())
                filesPathList.remove(position);
    }
}
