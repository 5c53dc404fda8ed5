package photography.blackgallery.android.classes;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One album (folder, place or tile) with the paths of its files. Type 0 is an album, 1 the create/camera
 * tile, 2 a place tile. Two albums are equal when their folder names are: lists are searched with probe
 * objects that only carry a name.
 */
public class AlbumDetail {
    public String foldername;
    public String bucket_id;
    public String FolderPath;
    public String id;
    public String date;
    public ArrayList<String> pathlist;
    int type;

    public AlbumDetail() {
    }

    public String getFoldername() {
        return foldername;
    }

    public void setFoldername(String foldername) {
        this.foldername = foldername;
    }

    public String getBucket_id() {
        return bucket_id;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public String getFolderPath() {
        return FolderPath;
    }

    public void setFolderPath(String folderPath) {
        FolderPath = folderPath;
    }

    public ArrayList<String> getPathlist() {
        return pathlist;
    }

    public void setPathlist(ArrayList<String> pathlist) {
        this.pathlist = pathlist;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlbumDetail)) return false;
        return Objects.equals(foldername, ((AlbumDetail) o).foldername);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(foldername);
    }
}
