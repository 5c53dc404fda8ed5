package photography.blackgallery.android.similardemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.classes.ImageItem;
import photography.blackgallery.android.services.GetFileListData;

/**
 * Scans the photos of the album list for similar and identical pictures. Each photo is reduced to
 * a 9x8 grey-scale image whose neighbouring pixels give a 64-bit difference hash; two photos are
 * similar when their hashes differ in at most SIMILAR_DISTANCE bits (identical pictures differ in
 * none). Photos are grouped against the first photo of each group, in album order, and groups of
 * two or more go to NewGlobalVarsAndFunc. Progress goes to the listener once per photo.
 */
public class NewSearchSimilarDuplicates extends AsyncTask<Void, String, List<NewIndividualGroup>> {

    static final int SIMILAR_DISTANCE = 10;

    Context context;
    Activity activity;
    SearchListener searchListener;
    volatile boolean isScanning = false;

    public NewSearchSimilarDuplicates(Context context, Activity activity, SearchListener searchListener) {
        this.context = context;
        this.activity = activity;
        this.searchListener = searchListener;
    }

    public void StartScanningFlag() {
        isScanning = true;
    }

    public void stopSimilarAsync() {
        isScanning = false;
        cancel(true);
    }

    @Override
    protected List<NewIndividualGroup> doInBackground(Void... voids) {
        // The album list is normally loaded by the album tab; it is loaded here when it is not.
        if (GetFileListData.folderListArray.isEmpty()) {
            new GetFileListData(context, new Intent().putExtra("action", "album"), () -> {
            });
        }
        // Photos only (type 0 albums), each path once.
        LinkedHashSet<String> paths = new LinkedHashSet<>();
        for (AlbumDetail albumDetail : new ArrayList<>(GetFileListData.folderListArray)) {
            if (albumDetail.getType() == 0 && albumDetail.pathlist != null) {
                paths.addAll(albumDetail.pathlist);
            }
        }
        List<String> pathList = new ArrayList<>(paths);
        Long[] hashes = new Long[pathList.size()];
        for (int i = 0; i < pathList.size(); i++) {
            if (!isScanning || activity.isFinishing()) {
                return null;
            }
            hashes[i] = differenceHash(pathList.get(i));
            publishProgress(pathList.get(i));
        }

        List<NewIndividualGroup> groups = new ArrayList<>();
        boolean[] grouped = new boolean[pathList.size()];
        for (int i = 0; i < pathList.size(); i++) {
            if (grouped[i] || hashes[i] == null) {
                continue;
            }
            List<Integer> members = new ArrayList<>();
            members.add(i);
            for (int j = i + 1; j < pathList.size(); j++) {
                if (!grouped[j] && hashes[j] != null && Long.bitCount(hashes[i] ^ hashes[j]) <= SIMILAR_DISTANCE) {
                    members.add(j);
                }
            }
            if (members.size() < 2) {
                continue;
            }
            List<ImageItem> items = new ArrayList<>();
            for (int m = 0; m < members.size(); m++) {
                grouped[members.get(m)] = true;
                File file = new File(pathList.get(members.get(m)));
                ImageItem imageItem = new ImageItem();
                imageItem.setImage(file.getAbsolutePath());
                imageItem.setSizeOfTheFile(file.length());
                imageItem.setImageItemGrpTag(groups.size());
                imageItem.setPosition(m);
                imageItem.setImageCheckBox(false);
                items.add(imageItem);
            }
            NewIndividualGroup group = new NewIndividualGroup();
            group.setGroupTag(groups.size());
            group.setIndividualGrpOfDupes(items);
            groups.add(group);
        }
        return groups;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        searchListener.updateUi(values);
    }

    @Override
    protected void onPostExecute(List<NewIndividualGroup> groups) {
        super.onPostExecute(groups);
        if (isScanning && groups != null) {
            isScanning = false;
            NewGlobalVarsAndFunc.setGroupOfDuplicatesSimilar(groups);
            searchListener.checkSearchFinish();
        }
    }

    /**
     * 64-bit difference hash of the picture, or null when it cannot be decoded. The file is
     * decoded at a reduced size first, then scaled to 9x8; each bit tells whether a pixel is
     * brighter than its right neighbour.
     */
    static Long differenceHash(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= 64 && options.outHeight / (sampleSize * 2) >= 64) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 9, 8, true);
        long hash = 0L;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                hash = (hash << 1) | (grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y)) ? 1L : 0L);
            }
        }
        if (small != bitmap) {
            small.recycle();
        }
        bitmap.recycle();
        return hash;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static int grey(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
