/*
 * Tests the places screen: camera photos are written with an EXIF GPS latitude, ShadowPlaces turns
 * each latitude into a city, and the LocationService that LocationDataActivity starts groups the
 * photos per place. Each test takes the service intent the activity started and runs it through
 * Robolectric.buildService, since the service is not started by itself. The second test holds
 * AsyncTask work in a list so that two start commands arrive before any scan runs.
 */
package photography.blackgallery.android.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import photography.blackgallery.android.R;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MediaStoreFake.ShadowScanner.class, LocationDataActivityTest.ShadowPlaces.class})
public class LocationDataActivityTest extends GalleryTestSupport {

    /** The geocoding service: north of 45 degrees is Paris, south of it Rome. */
    @Implements(Geocoder.class)
    public static class ShadowPlaces {
        /**
         * Reports a geocoder as present, so the code under test takes its geocoding path.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality(latitude > 45 ? "Paris" : "Rome");
            address.setCountryName(latitude > 45 ? "France" : "Italy");
            return Collections.singletonList(address);
        }
    }

    // latitude is an EXIF rational degrees,minutes,seconds string; the longitude is the same for
    // every photo.
    private File cameraPhoto(String name, String latitude, long modified) throws Exception {
        File file = new File(root, "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small real JPEG is written so that ExifInterface can read and save GPS tags in it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitude);
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "2/1,21/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        // Set after saveAttributes, because saving rewrites the file and would replace the chosen
        // modification time.
        file.setLastModified(modified);
        return MediaStoreFake.index(app, file);
    }

    @Test
    public void photosAreGroupedByPlaceAndAPlaceOpensAsAnAlbum() throws Exception {
        cameraPhoto("p1.jpg", "48/1,51/1,0/1", 3_000_000L);
        cameraPhoto("p2.jpg", "48/1,52/1,0/1", 2_000_000L);
        cameraPhoto("r1.jpg", "41/1,54/1,0/1", 1_000_000L);
        LocationDataActivity places = Robolectric.buildActivity(LocationDataActivity.class).setup().get();
        idleFor(200);
        Intent service = shadowOf(places).getNextStartedService();
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        idle();

        // p1 and p2 resolve to Paris and r1 to Rome, giving two places.
        assertEquals(2, places.locationAdapter.getItemCount());
        layout(places.recyclerView);
        // Position 0 is the Paris place; clicking it opens the album screen with that place's
        // title and its two paths.
        places.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootview).performClick();
        Intent album = shadowOf(places).getNextStartedActivity();
        assertTrue(album.getBooleanExtra("IsShowFromPlace", false));
        assertEquals("Paris", InnerPhotoAlbumActivity.Title);
        assertEquals(2, InnerPhotoAlbumActivity.pathlist.size());
    }

    @Test
    public void aSecondStartWhileAScanIsQueuedListsEachPhotoOnce() throws Exception {
        cameraPhoto("p1.jpg", "48/1,51/1,0/1", 3_000_000L);
        cameraPhoto("p2.jpg", "48/1,52/1,0/1", 2_000_000L);
        List<Runnable> queued = new ArrayList<>();
        // AsyncTask work goes into queued instead of running, so both start commands below are
        // handled before any scan runs.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        LocationDataActivity places = Robolectric.buildActivity(LocationDataActivity.class).setup().get();
        idleFor(200);
        Intent service = shadowOf(places).getNextStartedService();
        LocationService scanner = Robolectric.buildService(LocationService.class, service).create()
                .startCommand(0, 1).startCommand(0, 2).get();
        // Runs the held tasks only now, after both starts have arrived.
        queued.forEach(Runnable::run);
        idle();

        assertEquals(1, scanner.PlaceArrayList.size());
        // Both Paris photos end up in one place, each listed once.
        assertEquals(2, scanner.PlaceArrayList.get(0).getPathlist().size());
    }
}
