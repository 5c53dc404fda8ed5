/*
 * Hides and restores media files by moving them between their own folders and a hidden folder on
 * external storage, keeping a map from each hidden path to its original path. Construction creates
 * the hidden folder and a .nomedia marker so the media scanner skips it. LockUnlockFiles starts a
 * background task: LockFile moves files in, drops their MediaStore rows and records the mapping;
 * UnlockFile moves files back to their recorded parent folder and re-inserts MediaStore rows. The
 * mapping is a HashMap stored as JSON in shared preferences, so every read-modify-write goes
 * through getBookmarkedList and saveBookmarkedList.
 */
package photography.blackgallery.android.DeleteOperation;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LockUnlockFiles
{
    /**
     * Hidden folder every locked file is moved into; the leading dot in the folder name hides it
     * from ordinary file listings, and the trailing slash lets callers append a file name
     * directly.
     */
    public static String SDCARD_PATH = Environment.getExternalStorageDirectory() + File.separator + ".BestGALLERY123/";
    /**
     * Preference key under which the JSON map of hidden path to original path is stored.
     */
    public static String ACTULFILESSPATHLIST = "actualfilespathlist";
    private final Gson gson;
    Context mContext;
    /**
     * Scratch map reused by addToBookmarkList; it is cleared on each call, so it only holds the
     * entries of the latest merge.
     */
    HashMap<String, String> mSelectedBookmarkList = new HashMap<>();

    public LockUnlockFiles(Context context)
    {
        mContext = context;
        gson = new Gson();

        // Any failure while creating the folder or marker is swallowed, so the object is still
        // built when external storage cannot be written.
        try
        {
            Intialization();
        }
        catch (Exception e)
        {
        }
    }

    public void CreateNomediaFile()
    {
        File newFile;
        try
        {
            newFile = new File(SDCARD_PATH, ".nomedia");
            // An existing marker ends the method early, so the scan broadcast below is sent only
            // when the marker is newly written.
            if (newFile.exists())
            {
                Log.i("TAG", ".no media appears to exist already, returning without writing a new file");
                return;
            }

            FileOutputStream out = new FileOutputStream(newFile);
            // A single zero byte is enough; the media scanner only checks that a file named
            // .nomedia exists.
            out.write(0);
            out.close();

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan targets the external storage root rather than the hidden folder, asking for
            // a rescan of everything under it.
            Uri contentUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
            mediaScanIntent.setData(contentUri);
            mContext.sendBroadcast(mediaScanIntent);

        }
        catch (Exception e)
        {
            Log.e("TAG", "error writing file");
            e.printStackTrace();
        }

    }

    public void Intialization()
    {
        // mkdirs also creates any missing parent folders; its result is not checked, and
        // CreateNomediaFile then fails and logs if the folder is still absent.
        File sdCardPobyteTempDir = new File(SDCARD_PATH);
        if (!sdCardPobyteTempDir.exists())
        {
            sdCardPobyteTempDir.mkdirs();
        }
        CreateNomediaFile();
    }

    /**
     * The type is matched without regard to case; any value other than Lock or Unlock starts no
     * task. Each task shows a ProgressDialog, so this should be called from the UI thread.
     */
    public void LockUnlockFiles(ArrayList<String> PhotList, String type)
    {
        if (type.equalsIgnoreCase("Lock"))
        {
            new LockFile(PhotList).execute();
        }

        if (type.equalsIgnoreCase("Unlock"))
        {
            new UnlockFile(PhotList).execute();
        }
    }

    /**
     * Moves each given file into the hidden folder, then merges the new hidden-to-original pairs
     * into the stored map once the loop ends.
     */
    private class LockFile extends AsyncTask<Void, Void, Void>
    {
        ProgressDialog progress = new ProgressDialog(mContext);
        Gson gson = new Gson();
        ArrayList<String> patharraylist = new ArrayList<>();

        public LockFile(ArrayList<String> PhotList)
        {
            this.patharraylist = PhotList;
        }

        /**
         * Returns the text after the last dot, or an empty string when there is no dot, the dot is
         * first (a name like .nomedia) or last; for example photo.tar.gz gives gz.
         */
        public String getFileExtension(String f)
        {
            String ext = "";
            int i = f.lastIndexOf('.');

            if (i > 0 && i < f.length() - 1)
            {
                ext = f.substring(i + 1);
            }
            return ext;
        }

        /**
         * With source a.jpg and newExtension bin, the anchored, quoted pattern replaces only the
         * final .jpg, giving a.bin; a source with no extension just gets .bin appended.
         */
        public boolean renameFileExtension(String source, String newExtension)
        {
            String target;
            String currentExtension = getFileExtension(source);

            if (currentExtension.equals(""))
            {
                target = source + "." + newExtension;
            }
            else
            {
                target = source.replaceFirst(Pattern.quote("." +
                        currentExtension) + "$", Matcher.quoteReplacement("." + newExtension));

            }

            return FileUtil.renameFolder(new File(source), new File(target), mContext);
        }

        protected void onPreExecute()
        {
            super.onPreExecute();
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.show();
        }

        protected Void doInBackground(Void... Void)
        {
            // Keyed by the hidden absolute path, valued by the original absolute path; only files
            // that were actually moved or copied are added.
            HashMap<String, String> mMapPhotShort = new HashMap<>();
            try
            {
                for (int l = 0; l < patharraylist.size(); l++)
                {
                    File from = new File(patharraylist.get(l));
                    // Only the file name is kept; a name already in the folder gets a number
                    // prefix, so sources with the same name keep separate hidden files.
                    File to = new File(SDCARD_PATH + from.getName());
                    for (int n = 1; to.exists(); n++)
                    {
                        to = new File(SDCARD_PATH + n + "_" + from.getName());
                    }
                    // A plain rename is tried first; when it fails the file is copied and the
                    // source deleted instead.
                    boolean flag = from.renameTo(to);
                    if (flag)
                    {
                        try
                        {
                            // The mapping is recorded before the MediaStore row is removed, so a
                            // failure removing the row still leaves the file recoverable through
                            // the stored map.
                            mMapPhotShort.put(to.getAbsolutePath(), from.getAbsolutePath());
                            FileUtil.deleteFileFromMediaStore(mContext.getContentResolver(), from);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            //first copy
                            FileUtil.copyFile(from, to, mContext);
                            FileUtil.deleteFileFromMediaStore(mContext.getContentResolver(), from);
                            mMapPhotShort.put(to.getAbsolutePath(), from.getAbsolutePath());
                            FileUtil.deleteFile(from, mContext);
                            Log.e("rename", "" + flag);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception vErrorMsg)
            {
                Log.d("Lock File Error", vErrorMsg.getMessage());
            }
            // Runs even when the loop stops on an error, so the files already moved keep their
            // recorded original paths.
            addToBookmarkList(mMapPhotShort);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            try
            {
                if (progress != null && progress.isShowing())
                {
                    progress.dismiss();
                }
            }
            catch (Exception e)
            {
            }

        }
    }

    /**
     * Moves hidden files back to the folder they came from and makes them visible to the gallery
     * again through MediaStore inserts.
     */
    private class UnlockFile extends AsyncTask<Void, Void, Void>
    {
        ProgressDialog progress = new ProgressDialog(mContext);
        ArrayList<String> PhotList;
        Gson gson;
        HashMap<String, String> PhotoPathList;

        public UnlockFile(ArrayList<String> PhotLists)
        {
            PhotList = PhotLists;
            gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>()
            {
            }.getType();

            try
            {
                // The stored map is read once here, when the task is built, and is not refreshed
                // while the task runs.
                PhotoPathList = getBookmarkedList();
            }
            catch (Exception e)
            {
            }

        }

        protected void onPreExecute()
        {
            super.onPreExecute();
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.show();
        }

        protected Void doInBackground(Void... Void)
        {
            String absolutePath = null;
            for (int l = 0; l < PhotList.size(); l++)
            {
                File from = new File(PhotList.get(l));
                try
                {
                    // Lookup uses the hidden file's absolute path, the same form LockFile used as
                    // the key.
                    absolutePath = PhotoPathList.get(from.getAbsolutePath());
                }
                catch (Exception e)
                {
                }

                String directory;

                // With no recorded original, the file goes to a GalleryApp folder under external
                // storage instead.
                if (!TextUtils.isEmpty(absolutePath))
                {
                    File mFilePath = new File(absolutePath);
                    directory = mFilePath.getParent();
                }
                else
                {
                    directory = Environment.getExternalStorageDirectory().getPath() + "/GalleryApp";
                }
                createdir(directory);
                // The hidden file's name is kept as is, so a numbered prefix such as 1_a.jpg added
                // while locking stays on the restored file.
                File to = new File(directory + "/" + from.getName());
                boolean flag = from.renameTo(to);

                if(flag)
                {
                    ContentValues cv = new ContentValues();
                    cv.put(MediaStore.Images.Media.DATA, to.getPath());
                    // DATE_TAKEN is filled from the file's last-modified time in milliseconds,
                    // which keeps it once the file is moved or copied.
                    cv.put(MediaStore.Images.ImageColumns.DATE_TAKEN, to.lastModified());

                    mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                    mContext.getContentResolver().notifyChange(Uri.parse("file://" + to.getPath()), null);
                    if (!TextUtils.isEmpty(absolutePath))
                    {
                        // Removal matches the stored original path, the map's value, so the entry
                        // keyed by this hidden path is dropped.
                        removeBookmark(absolutePath);
                    }
                }
                else
                {
                    try
                    {
                        //first copy
                        FileUtil.copyFile(from, to, mContext);
                        ContentValues cv = new ContentValues();
                        cv.put(MediaStore.Images.Media.DATA, to.getPath());
                        cv.put(MediaStore.Images.ImageColumns.DATE_TAKEN, to.lastModified());
                        mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                        mContext.getContentResolver().notifyChange(Uri.parse("file://" + to.getPath()), null);
                       FileUtil.deleteFile(from, mContext);
                       removeBookmark(absolutePath);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            }

            // One rescan of the whole external storage root is requested after all files are
            // handled, not one per file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
            mediaScanIntent.setData(contentUri);
            mContext.sendBroadcast(mediaScanIntent);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            try
            {
                if (progress != null && progress.isShowing())
                {
                    progress.dismiss();
                }
            }
            catch (Exception e)
            {
            }

            // Broadcast with a plain action string so any registered receiver can reload its album
            // list once the files are back.
            Intent mIntent = new Intent("refreshAlbumList");
            mContext.sendBroadcast(mIntent);
        }
    }

    /**
     * Merges new hidden-to-original pairs into the stored map: a pair is skipped when its hidden
     * path already exists as a key, compared without case, so the stored original path is kept; a
     * missing or empty stored map accepts every pair.
     */
    public void addToBookmarkList(HashMap<String, String> hashMap)
    {
        HashMap<String, String> aHashMap = getBookmarkedList();
        mSelectedBookmarkList.clear();

        for (Map.Entry<String, String> entry : hashMap.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            if (aHashMap != null && aHashMap.size() > 0)
            {
                if (!containsPath(aHashMap, key))
                {
                    mSelectedBookmarkList.put(key, value);
                }
            }
            else
            {
                mSelectedBookmarkList.put(key, value);
            }
        }

        if (aHashMap == null)
        {
            aHashMap = new HashMap<>();
        }
        aHashMap.putAll(mSelectedBookmarkList);
        saveBookmarkedList(aHashMap);

        Log.e("===>>>New", "================================>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Reads the map back from preferences after saving, so the log shows what was actually
        // persisted.
        for (Map.Entry<String, String> entry : getBookmarkedList().entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            Log.e("===>>>File Detail", key + "\npath :- " + value);
        }
    }


    /**
     * Compares against the map's keys, the hidden paths, ignoring case; for example /X/A.JPG
     * matches a stored /x/a.jpg.
     */
    public boolean containsPath(HashMap<String, String> aHashMap, String newString)
    {
        for (Map.Entry<String, String> entry : aHashMap.entrySet())
        {
            String value = entry.getKey();
            if (value != null && value.equalsIgnoreCase(newString))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the folder with any missing parents when it is absent; the outcome is only logged,
     * so callers go on to move the file even if creation failed.
     */
    public void createdir(String dir)
    {
        File fdir = new File(dir);

        if (fdir.exists() && fdir.isDirectory())
        {
            Log.e("is directory", "true");
        }
        else
        {
            try
            {
                if (fdir.mkdirs())
                {
                    System.out.println("Directory created");
                }
                else
                {
                    System.out.println("Directory is not created");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when reading or parsing the stored JSON fails; callers such as
     * addToBookmarkList treat null as an empty map.
     */
    public HashMap<String, String> getBookmarkedList()
    {
        Type type = new TypeToken<HashMap<String, String>>()
        {
        }.getType();
        try
        {
            String mGetLoadBookmarks = (String) PreferencesUtils.getValueFromPreference(mContext, String.class, LockUnlockFiles.ACTULFILESSPATHLIST, "");
            HashMap<String, String> aHashMap = (HashMap<String, String>) gson.fromJson(mGetLoadBookmarks, type);
            return aHashMap;
        }
        catch (Exception e)
        {
        }
        return null;
    }

    /**
     * Deletes every entry whose original path equals newPath ignoring case, using the iterator so
     * entries can be removed during the loop, then writes the whole map back.
     */
    public void removeBookmark(String newPath)
    {
        HashMap<String, String> aHashMap = getBookmarkedList();
        if (aHashMap != null && aHashMap.size() > 0)
        {
            Iterator<Map.Entry<String, String>> iterator = aHashMap.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry<String, String> entry = iterator.next();
                String value = entry.getValue();
                if (newPath.equalsIgnoreCase(value))
                {
                    iterator.remove();
                }
            }
        }
        saveBookmarkedList(aHashMap);
    }

    public void saveBookmarkedList(HashMap<String, String> arrstring)
    {
        Type type = new TypeToken<HashMap<String, String>>()
        {
        }.getType();
        // The whole map is serialized and written again on each save, replacing the previous JSON.
        PreferencesUtils.saveToPreference(mContext, LockUnlockFiles.ACTULFILESSPATHLIST, gson.toJson(arrstring, type));
    }


}
