/*
 * Checks that `AlbumDetail` equality depends only on the folder name and is case-sensitive. A
 * probe carrying only a name therefore matches a full album in `remove` and `indexOf`, even when
 * that album has a type, bucket id or path list.
 */
package photography.blackgallery.android.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.ArrayList;

/** AlbumFragment drops the "Place"/"Favourite" albums and LocationService groups places with probes that carry only a name. */
public class AlbumDetailTest {
    private static AlbumDetail named(String name) {
        AlbumDetail detail = new AlbumDetail();
        detail.setFoldername(name);
        return detail;
    }

    @Test
    public void probeWithOnlyTheNameFindsAndRemovesTheAlbum() {
        AlbumDetail camera = named("Camera");
        camera.bucket_id = "1";
        camera.pathlist = new ArrayList<>();
        AlbumDetail place = named("Place");
        place.setType(2);
        ArrayList<AlbumDetail> albums = new ArrayList<>();
        albums.add(camera);
        albums.add(place);
        albums.add(named("Favourite"));

        // `remove(Object)` uses `equals`, so a new name-only probe removes the stored "Place"
        // album.
        albums.remove(named("Place"));

        assertFalse(albums.contains(place));
        assertEquals(2, albums.size());
        assertEquals(0, albums.indexOf(named("Camera")));
        // "camera" does not match "Camera": the name comparison is case-sensitive.
        assertEquals(-1, albums.indexOf(named("camera")));
    }
}
