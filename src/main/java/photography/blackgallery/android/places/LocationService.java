/*
 * Scans the camera folder's images, turns each one's EXIF GPS position into a place name, and
 * groups the photos by that name. Each start resets the state and runs the scan on an AsyncTask.
 * getCameraImages reads MediaStore and, for each file, takes the cached place or computes it
 * through getLocation, convertToDegree and getAddress, then caches the result by path. Progress
 * goes to LocationDataActivity's static handler: a 501 message with the growing list after each
 * grouped photo, then one 502 when the cursor is done. The same list object is sent every time and
 * keeps changing on the background thread, which is why the receiver copies it.
 */
package photography.blackgallery.android.places;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.classes.AlbumDetail;

public class LocationService extends Service {
    /**
     * Groups built by the current scan, with one AlbumDetail per place and that place's photo
     * paths.
     */
    public ArrayList<AlbumDetail> PlaceArrayList = new ArrayList<>();
    /**
     * False while a scan runs; set true on the main thread when the scan ends.
     */
    public boolean isImageComplate = false;

    /**
     * Turns an EXIF rational triple "d/d,m/m,s/s" into decimal degrees as D + M/60 + S/3600. For
     * example, "40/1,26/1,4614/100" gives 40 + 26/60 + 46.14/3600, about 40.44615. Fewer than
     * three parts, a missing "/" or a non-number throws, while a zero denominator gives infinity
     * or NaN instead of an exception.
     */
    public static Float convertToDegree(String stringDMS) {
        Float result = null;
        String[] DMS = stringDMS.split(",", 3);

        String[] stringD = DMS[0].split("/", 2);
        Double D0 = new Double(stringD[0]);
        Double D1 = new Double(stringD[1]);
        double FloatD = D0 / D1;

        String[] stringM = DMS[1].split("/", 2);
        Double M0 = new Double(stringM[0]);
        Double M1 = new Double(stringM[1]);
        double FloatM = M0 / M1;

        String[] stringS = DMS[2].split("/", 2);
        Double S0 = new Double(stringS[0]);
        Double S1 = new Double(stringS[1]);
        double FloatS = S0 / S1;

        result = new Float(FloatD + (FloatM / 60) + (FloatS / 3600));

        return result;


    }

    /**
     * Parent folder of the absolute form of filePath, or null when there is none.
     */
    public String GetParentPath(String filePath) {
        String parent = null;
        File file = new File(filePath).getAbsoluteFile();
        parent = file.getParent();

        return parent;
    }

    /**
     * Reverse-geocodes a point and returns the most specific name found: sub-locality, else city,
     * else state, else country. Any exception, including an empty result list, makes it return
     * null.
     */
    public String getAddress(double latitude, double longitude) {
        try {

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // fixed '.' separator and no grouping, so the rounded text parses back with Double.parseDouble
            DecimalFormat df = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
            df.setMaximumFractionDigits(3);
            // Both coordinates are rounded to at most 3 decimals before the lookup, so 40.446153
            // becomes "40.446" and then 40.446, and nearby photos often query the same point.
            String lat1 = df.format(latitude);
            double lat2 = Double.parseDouble(lat1);
            String longi1 = df.format(longitude);
            double longi2 = Double.parseDouble(longi1);
            List<Address> addresses = geocoder.getFromLocation(lat2, longi2, 1);
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String subLocality = address;

            if (addresses.size() > 0)
                subLocality = addresses.get(0).getSubLocality();

            String location = subLocality != null?subLocality:city != null ? city : state != null ? state : country;
            Log.d("TAG", "getAddress: " + location + " ++ " + city + " ++  " + state + " ++  " + country);
            return location;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    public void getCameraImages() {

        // Only images under DCIM/Camera on primary external storage are scanned.
        String cameraPath = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
        // The query matches MediaStore's BUCKET_ID against the hash code of the lower-cased folder
        // path.
        String bucket_id_str = String.valueOf(cameraPath.toLowerCase().hashCode());

        // Each scan groups into a list of its own, so a scan queued by a second start does not
        // add its paths to the groups that the previous scan filled.
        PlaceArrayList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.LONGITUDE};
        // Newest first by DATE_TAKEN. Paths are appended in this order, so each place's first
        // path, which the adapter uses as the thumbnail, is its newest photo.
        final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{bucket_id_str}, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        // An empty cursor skips the loop and goes straight to a 502 carrying the empty list.
        if (cursor.moveToFirst()) {
            do {

                AlbumDetail albumDetail = new AlbumDetail();
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                String title = cursor.getString(cursor.getColumnIndex(projection[1]));
                String date = cursor.getString(cursor.getColumnIndex(projection[2]));
                String id = cursor.getString(cursor.getColumnIndex(projection[3]));
                int bucket_id = cursor.getInt(cursor.getColumnIndex(projection[4]));
                albumDetail.bucket_id = cursor.getString(cursor.getColumnIndex(projection[4]));
                albumDetail.date = date;
                albumDetail.foldername = cursor.getString(cursor.getColumnIndex(projection[5]));
                albumDetail.FolderPath = GetParentPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                albumDetail.id = cursor.getString(cursor.getColumnIndex(projection[3]));


                File f = null;
                try {
                    f = new File(path);
                } catch (Exception e) {

                }
                // Rows whose file no longer exists are skipped. A continue inside a do-while still
                // evaluates moveToNext, so the loop advances.
                if (f == null || !f.exists()) {
                    continue;
                } else {

                    // place names are cached per file path
                    String location = "";
                    // A cached place name is reused. Only uncached paths get an EXIF read and a
                    // Geocoder lookup, and that result is then saved under the path.
                    if (LoginPreferenceManager.getLocation(getApplicationContext(),path).equalsIgnoreCase("")){
                         location = getLocation(path);
                        LoginPreferenceManager.saveLocation(getApplicationContext(),path, location);
                    }else{
                        location = LoginPreferenceManager.getLocation(getApplicationContext(),path);
                    }


                    // Photos without a place name are left out of every group.
                    if (location == null || location.length() <= 0)
                        continue;
                    albumDetail.setFoldername(location);
                    // Matching relies on AlbumDetail's equals through contains and indexOf. On a
                    // match this path is appended to the existing entry; otherwise a new entry
                    // starts with just this path.
                    if (PlaceArrayList.contains(albumDetail)) {
                        Log.d("TAG", "getCameraImages:location " + location);

                        int position = PlaceArrayList.indexOf(albumDetail);
                        AlbumDetail block = PlaceArrayList.get(position);
                        ArrayList<String> value = block.getPathlist();
                        value.add(path);
                        block.setPathlist(value);
                        PlaceArrayList.set(position, block);

                    } else {
                        ArrayList<String> blocklist = new ArrayList<>();
                        blocklist.add(path);
                        albumDetail.setPathlist(blocklist);

                        PlaceArrayList.add(albumDetail);
                    }
                    // A 501 goes out after each grouped photo, carrying the same list object each
                    // time.
                    Message message = new Message();
                    message.what = 501;
                    message.obj = PlaceArrayList;
                    LocationDataActivity.LocationHandle.sendMessage(message);
                }


            } while (cursor.moveToNext());
            // One 502 goes out after the loop ends, whether or not any photo was grouped.
            Message message = new Message();
            message.obj = PlaceArrayList;
            message.what = 502;
            if (LocationDataActivity.LocationHandle != null) {
                LocationDataActivity.LocationHandle.sendMessage(message);
            }
        } else {
            Message message = new Message();
            message.obj = PlaceArrayList;
            message.what = 502;
            if (LocationDataActivity.LocationHandle != null) {
                LocationDataActivity.LocationHandle.sendMessage(message);
            }
        }
        cursor.close();

    }

    /**
     * Reads the four EXIF GPS tags. Any reference other than N or E makes the value negative, so
     * "S" turns 33.86 into -33.86. If a tag is missing, the coordinates stay null, unboxing them
     * in the call below throws, and the method returns null, as it does for any other failure.
     */
    public String getLocation(String filePath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
            String attrLATITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String attrLATITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String attrLONGITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String attrLONGITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            Float latitude = null, longitude = null;

            if (attrLATITUDE != null
                    && attrLATITUDE_REF != null
                    && attrLONGITUDE != null
                    && attrLONGITUDE_REF != null) {

                if (attrLATITUDE_REF.equals("N")) {
                    latitude = convertToDegree(attrLATITUDE);
                } else {
                    latitude = 0 - convertToDegree(attrLATITUDE);
                }

                if (attrLONGITUDE_REF.equals("E")) {
                    longitude = convertToDegree(attrLONGITUDE);
                } else {
                    longitude = 0 - convertToDegree(attrLONGITUDE);
                }

            }
            return getAddress(latitude, longitude);
        } catch (Exception e) {
            return null;
        }

    }


    @Override
    public void onCreate() {

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start clears the previous groups and the done flag before a new background scan
        // begins.
        PlaceArrayList = new ArrayList<>();
        isImageComplate = false;
        new AsyncTaskRunner().execute();
        return super.onStartCommand(intent, flags, startId);
    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {

            try {

                // Any exception from the scan is printed and swallowed, and onPostExecute still
                // marks the scan done.
                getCameraImages();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground returns.
            isImageComplate = true;
        }

    }


}
