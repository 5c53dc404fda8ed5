/*
 * Shows a list of media file paths as swipeable full-screen pages and runs per-page actions on the
 * file at a given position. instantiateItem builds one page per position. Photo extensions get a
 * zoomable image loaded through Glide and registered for rotation; anything else gets a thumbnail
 * and a tap target that opens the file in an external viewer. All the action methods (copy, move,
 * rename, edit, share, print, rotate, hide, unhide) index the static filesPath list. Removing an
 * entry and then calling notifyDataSetChanged rebuilds the pages, because getItemPosition returns
 * POSITION_NONE. Hiding and unhiding run as AsyncTasks that move files, record or look up original
 * locations in a JSON map kept in preferences, notify the media index, and then update the list on
 * the main thread.
 */
package photography.blackgallery.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;
import androidx.viewpager.widget.PagerAdapter;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import photography.blackgallery.android.DeleteOperation.FileUtil;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.RotateTransformation;
import photography.blackgallery.android.Utill.StorageHelper;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.customview.CopyPastDialogue;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.customview.CustomViewPager;
import photography.blackgallery.android.editor.EditImageActivity;
import photography.blackgallery.android.interfaces.OnProcessFinish;
import photography.blackgallery.android.services.GetFileListData;

public class SlideShowAdapter extends PagerAdapter {
    /**
     * Static, so the inner tasks and any other adapter instance see the same list. The constructor
     * points it at the caller's list object, so removals made here also change the caller's list.
     */
    public static ArrayList<String> filesPath;
    LayoutInflater inflater;
    Activity _activity;
    CustomViewPager pager;
    /**
     * Tap toggle shared by every page. False means the next plain tap switches to full screen;
     * true means the next tap brings the action layout back.
     */
    boolean flage;
    /**
     * Size thresholds for the details dialog: 1 KiB = 1024 bytes and 1 MiB = 1024 × 1024 =
     * 1,048,576 bytes.
     */
    private final static long KiB = 1024;
    private final static long MiB = KiB * KiB;
    /**
     * Formats with at most two decimals and drops trailing zeros, so 1.5 prints as "1.5" and 3.0
     * as "3".
     */
    private final static DecimalFormat format = new DecimalFormat("#.##");
    List<Integer> roratelist;
    ImageView imgDisplayvideo;
    GestureImageView imgDisplay;
    /**
     * Maps a page position to its photo view so rotate can reload that view. Video pages never get
     * an entry.
     */
    HashMap<Integer, GestureImageView> Rotate_ImageObject = new HashMap<>();
    /**
     * Rotation table indexed by CurrentAngle_Postition: index 0 = 90, 1 = 180, 2 = -90, 3 = 0
     * degrees.
     */
    Integer[] Angle = {90, 180, -90, 0};
    /**
     * One index shared by all pages, not kept per position. -1 means no rotation has been chosen
     * yet.
     */
    int CurrentAngle_Postition = -1;
    /**
     * Passed on to the editor so it knows which mode the slideshow was opened in.
     */
    boolean isFromVault;

    /**
     * Stores the pager so that photo pages can hand horizontal drags to it, and gets the inflater
     * once for every page built later.
     */
    public SlideShowAdapter(Activity a, ArrayList<String> imagePaths, CustomViewPager mCustomViewPager, boolean isFromVault) {
        this._activity = a;
        this.isFromVault = isFromVault;
        filesPath = imagePaths;
        this.pager = mCustomViewPager;
        this.flage = false;
        inflater = (LayoutInflater) this._activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies file into the target path dir, overwriting anything there, in 1 KB chunks. The return
     * value is true whenever no IOException is thrown.
     */
    private boolean copyFile(File file, File dir) throws IOException {

        // Source and target are the same file, so nothing is copied; opening an output stream on
        // the source would truncate it before it is read.
        if (file.getAbsolutePath().equals(dir.getAbsolutePath())) {
            return true;
        } else {
            try (InputStream inputStream = new FileInputStream(file);
                 OutputStream outputStream = new FileOutputStream(dir)) {
                byte[] _buffer = new byte[1024];
                int _length;
                // read returns -1 at end of stream; the > 0 test stops there.
                while ((_length = inputStream.read(_buffer)) > 0) {
                    outputStream.write(_buffer, 0, _length);
                }
            }
        }

        return true;
    }

    /**
     * Asks the package manager for the app package named below. A NameNotFoundException means the
     * package is not installed, so the method falls through to false.
     */
    private boolean isFBInstalled() {
        try {
            _activity.getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return filesPath == null ? 0 : filesPath.size();
    }

    public ArrayList<String> getFilesPaths() {
        return filesPath;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no existing page keeps its position, so every notifyDataSetChanged
        // destroys and rebuilds the visible pages. This is what makes removals and renames show
        // up.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the fullscreen_image layout to be a RelativeLayout,
        // because instantiateItem returns that inflated root.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Puts the full path of the file at position on the clipboard as plain text with the label
     * "copypath". An out-of-range position does nothing.
     */
    public void CopyPath(int position) {
        if (filesPath != null && filesPath.size() > position) {
            ClipboardManager clipboard = (ClipboardManager) _activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copypath", filesPath.get(position));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this._activity, _activity.getString(R.string.path_copied), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prepares a one-file copy. Utills.CopyPathList is replaced with a list holding only this
     * path, and the dialog picks the target; it opens with "videos" or "photos" according to the
     * extension.
     */
    public void CopyPhotos(int position) {
        try {
            if (filesPath != null && filesPath.size() > position) {

                Utills.CopyPathList = new ArrayList();
                String fn = new File(filesPath.get(position)).getName();
                // The text after the last dot. For a name with no dot, lastIndexOf gives -1, so
                // the whole name is tested.
                String ext = fn.substring(fn.lastIndexOf(".") + 1);

                if (IsVideo(ext)) {
                    Utills.CopyPathList.add(filesPath.get(position));
                    int permissionValue = StorageHelper.checkFolder(new File(Utills.CopyPathList.get(0)).getParentFile(), _activity);

                    // checkFolder on the parent folder decides the branch. A result of 2 shows the
                    // permission message; 0 or 1 opens the dialog; any other value does nothing.
                    if (permissionValue == 2) {
                        Toast.makeText(_activity, _activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    } else if (permissionValue == 1 || permissionValue == 0) {
                        new CopyPastDialogue(_activity, "videos").VisibleDialogue();
                    }
                } else {
                    Utills.CopyPathList.add(filesPath.get(position));
                    int permissionValue = StorageHelper.checkFolder(new File(Utills.CopyPathList.get(0)).getParentFile(), _activity);

                    if (permissionValue == 2) {
                        Toast.makeText(_activity, _activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    } else if (permissionValue == 1 || permissionValue == 0) {
                        new CopyPastDialogue(_activity, "photos").VisibleDialogue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paths that start with "https" are refused with a message. Any other path opens the editor
     * unless its extension is in the video list, in which case only a message is shown.
     * Exceptions, including a bad position, are swallowed.
     */
    public void EditImage(int position) {
        try {
            if (filesPath.get(position).startsWith("https")) {
                Toast.makeText(_activity, _activity.getString(R.string.edit_failed_google), Toast.LENGTH_SHORT).show();
            } else {
                File file = new File(filesPath.get(position));
                // isValidFile is true for the video extensions, so the negation selects non-video
                // files for editing.
                if (!isValidFile(file)) {
                    Intent intent = new Intent(_activity, EditImageActivity.class);
                    intent.putExtra("path", file.getPath());
                    intent.putExtra(SlideShowActivity.fromPhotoVault, isFromVault);
                    // The result comes back to the hosting activity with request code 123 and
                    // carries the vault flag given to the constructor.
                    _activity.startActivityForResult(intent, 123);
                } else {
                    Toast.makeText(_activity, _activity.getString(R.string.video_edit_soon), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shares through the one package checked by isFBInstalled. If that package is missing a
     * message is shown; "https" paths are refused; any exception is swallowed.
     */
    public void FBSharePhotos(int position) {
        try {
            if (isFBInstalled()) {
                if (filesPath.get(position).startsWith("https")) {
                    Toast.makeText(_activity, _activity.getString(R.string.share_failed_google), Toast.LENGTH_SHORT).show();
                } else {
                    File fileWithinMyDir = new File(filesPath.get(position));
                    // The authority is the app's package name plus ".provider". getUriForFile
                    // throws for a path outside the provider's configured roots, and the catch
                    // below silences that.
                    Uri uri = FileProvider.getUriForFile(
                            _activity,
                            _activity.getPackageName() + ".provider", fileWithinMyDir);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent.setType("image/*");
                    // Limiting the intent to that package skips the chooser and sends the image
                    // straight to it.
                    intent.setPackage("com.facebook.katana");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    _activity.startActivity(intent);
                }
            } else {
                Toast.makeText(_activity, _activity.getString(R.string.facebook_not_installed), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Hides one file in the background. Nothing starts when checkFolder returns 2 for the parent
     * folder. An out-of-range position shows a "select photos" message instead.
     */
    public void HidePhotos(int position, OnProcessFinish onProcessFinish) {

        if (filesPath != null && filesPath.size() > position) {
            if (StorageHelper.checkFolder(new File(filesPath.get(position)).getParentFile(), _activity) == 2) {
                Toast.makeText(_activity, _activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                return;
            }

            ArrayList<String> pathlist = new ArrayList<>();
            pathlist.add(filesPath.get(position));
            // The position travels with the task so onPostExecute can drop that entry from
            // filesPath once the move is done.
            new LockImage(pathlist, position, onProcessFinish).execute();

        } else {
            Toast.makeText(this._activity, _activity.getString(R.string.select_photos), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same extension list as IsVideo, but takes a File and returns false if anything throws.
     * LockImage uses it to choose which album refresh flag to set.
     */
    public boolean ISVideoFile(File file) {

        try {
            String fn = file.getName();
            String ext = fn.substring(fn.lastIndexOf(".") + 1);

            if (ext.equalsIgnoreCase("m4v")
                    || ext.equalsIgnoreCase("mov")
                    || ext.equalsIgnoreCase("wmv")
                    || ext.equalsIgnoreCase("3gp")
                    || ext.equalsIgnoreCase("mp4")
                    || ext.equalsIgnoreCase("mkv")
                    || ext.equalsIgnoreCase("flv")
                    || ext.equalsIgnoreCase("webm")
                    || ext.equalsIgnoreCase("vob")
                    || ext.equalsIgnoreCase("ogv")
                    || ext.equalsIgnoreCase("ogg")
                    || ext.equalsIgnoreCase("mts")
                    || ext.equalsIgnoreCase("m2ts")
                    || ext.equalsIgnoreCase("ts")
                    || ext.equalsIgnoreCase("qt")
                    || ext.equalsIgnoreCase("yuv")
                    || ext.equalsIgnoreCase("m4p")
                    || ext.equalsIgnoreCase("mpg")
                    || ext.equalsIgnoreCase("mp2")
                    || ext.equalsIgnoreCase("mpeg")
                    || ext.equalsIgnoreCase("m2v")
                    || ext.equalsIgnoreCase("3g2")
                    || ext.equalsIgnoreCase("avi")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same flow as CopyPhotos, but it fills Utills.MovePathList, so the dialog works from the move
     * list.
     */
    public void MovePhotos(int position) {
        try {
            if (filesPath != null && filesPath.size() > position) {

                Utills.MovePathList = new ArrayList<>();
                String fn = new File(filesPath.get(position)).getName();
                String ext = fn.substring(fn.lastIndexOf(".") + 1);

                if (IsVideo(ext)) {
                    Utills.MovePathList.add(filesPath.get(position));
                    int permissionValue = StorageHelper.checkFolder(new File(Utills.MovePathList.get(0)).getParentFile(), _activity);

                    if (permissionValue == 2) {
                        Toast.makeText(_activity, _activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    } else if (permissionValue == 1 || permissionValue == 0) {
                        new CopyPastDialogue(_activity, "videos").VisibleDialogue();
                    }
                } else {
                    Utills.MovePathList.add(filesPath.get(position));
                    int permissionValue = StorageHelper.checkFolder(new File(Utills.MovePathList.get(0)).getParentFile(), _activity);

                    if (permissionValue == 2) {
                        Toast.makeText(_activity, _activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    } else if (permissionValue == 1 || permissionValue == 0) {
                        new CopyPastDialogue(_activity, "photos").VisibleDialogue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the entry at Deleteposition when it is in range. It then publishes the list to
     * SlideShowActivity.list and rebuilds the pages; an out-of-range index only republishes and
     * refreshes.
     */
    public void RefreshDeleteData(int Deleteposition) {

        if (Deleteposition >= 0 && Deleteposition < filesPath.size()) {
            filesPath.remove(Deleteposition);
        }

        SlideShowActivity.list = filesPath;
        notifyDataSetChanged();
    }

    /**
     * Opens a dialog prefilled with the file's base name. On Done the file is renamed in its own
     * folder, the old extension is kept, both paths are rescanned, and the list entry is replaced
     * in place.
     */
    public void RenameFileName(final int position) {

        if (filesPath != null && filesPath.size() > position) {
            AlertDialog.Builder builder = null;
            builder = new AlertDialog.Builder(this._activity);
            LayoutInflater inflater = _activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.custom_dialog, null);
            builder.setView(view);

            CustomTextview tv_tital = view.findViewById(R.id.tv_tital);
            EditText edit = (EditText) view.findViewById(R.id.edit1);
            TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
            TextView tvDone = (TextView) view.findViewById(R.id.tvDone);
            tv_tital.setText(_activity.getString(R.string.rename_file));
            String fn = new File(filesPath.get(position)).getName();
            String extension = fn.substring(fn.lastIndexOf(".") + 1);
            // Example: for "trip.jpg" the field shows "trip" and extension is "jpg". For "README"
            // with no dot the field shows "README" and no extension is added back later.
            edit.setText(fn.lastIndexOf(".") >= 0 ? fn.substring(0, fn.lastIndexOf(".")) : fn);
            edit.setSelection(edit.length());

            builder.setTitle("");
            final AlertDialog alertDialog = builder.create();

            alertDialog.show();

            tvDone.setOnClickListener(v -> {

                // A blank or whitespace-only name keeps the dialog open with a message. Any other
                // outcome closes it.
                if (edit.getText().toString().trim().length() > 0) {

                    String parent = new File(filesPath.get(position)).getParent();

                    File from = new File(parent, fn);
                    // Entering "beach" for "trip.jpg" gives parent/beach.jpg. The typed text is
                    // used untrimmed here.
                    File to = new File(parent, edit.getText().toString() + (fn.lastIndexOf(".") >= 0 ? "." + extension : ""));

                    // Refuses to overwrite a different existing file. Because the compare ignores
                    // case, a change of case only, such as "trip" to "Trip", passes on to the
                    // rename.
                    if (to.exists() && !to.getAbsolutePath().equalsIgnoreCase(from.getAbsolutePath())) {
                        Toast.makeText(_activity, _activity.getString(R.string.rename_failed), Toast.LENGTH_SHORT).show();
                    } else if (from.exists()) {
                        // A plain rename is tried first. If it fails, FileUtil.renameDir is tried
                        // with the trimmed name, and its exceptions count as failure.
                        boolean isRenameSuccess = from.renameTo(to);
                        if (!isRenameSuccess) {
                            try {
                                isRenameSuccess = FileUtil.renameDir(from, edit.getText().toString().trim(), _activity, false);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (isRenameSuccess) {

                            // Both the vacated path and the new path are scanned so the media
                            // index drops the old entry and adds the new one. The second scan's
                            // callback also broadcasts a scan intent for the new file.
                            scanFile(this._activity, new String[]{from.getAbsolutePath()});
                            scanFile(this._activity, new String[]{to.getAbsolutePath()},
                                    (path, uri) -> {
                                        Log.d(path, "onScanCompleted: " + path);
                                        Intent mediaScanIntent = new Intent(
                                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        File file = new File(path);
                                        Uri contentUri = Uri.fromFile(file);
                                        mediaScanIntent.setData(contentUri);
                                        this._activity.sendBroadcast(mediaScanIntent);
                                    });

                            // Replaces the entry at the same index so the current page keeps its
                            // place, and flags the photo album list for reload.
                            filesPath.remove(position);
                            filesPath.add(position, to.getAbsolutePath());
                            InnerPhotoAlbumActivity.IsUpdatePhotoFoldeList = true;
                            Toast.makeText(_activity, _activity.getString(R.string.rename_successfully), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(_activity, _activity.getString(R.string.rename_failed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(_activity, _activity.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                    }
                    alertDialog.dismiss();
                } else {

                    Toast.makeText(_activity, _activity.getString(R.string.enter_valid_file_name), Toast.LENGTH_SHORT).show();
                }
            });

            tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        }
    }

    /**
     * Sets the shared index to 3 (0 degrees) only when no rotation has been chosen yet, so the
     * next rotate steps from a known angle.
     */
    public void ResetRotateView() {
        if (CurrentAngle_Postition == -1)
            CurrentAngle_Postition = 3;
    }

    /**
     * Offers the file to apps that accept ACTION_ATTACH_DATA, such as wallpaper or contact-photo
     * pickers, through a chooser. Paths that start with "https" only show a message.
     */
    public void SetAsWallaper(int position) {
        try {
            if (filesPath.get(position).startsWith("https")) {
                Toast.makeText(_activity, _activity.getString(R.string.delete_failed_google), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                File file = new File(filesPath.get(position));

                Uri uri = FileProvider.getUriForFile(
                        _activity,
                        _activity.getPackageName() + ".provider", file);

                // The JPEG type is set on the intent and also repeated as a "mimeType" extra,
                // whatever the file's real format is.
                intent.setDataAndType(uri, "image/jpeg");
                intent.putExtra("mimeType", "image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                _activity.startActivity(Intent.createChooser(intent, _activity.getString(R.string.set_as)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the file through a generic ACTION_SEND so the user picks the target app. Read
     * permission on the content URI is granted to the receiver.
     */
    public void SharePhotos(int position) {
        try {
            if (filesPath.get(position).startsWith("https")) {
                Toast.makeText(_activity, _activity.getString(R.string.share_failed_google), Toast.LENGTH_SHORT).show();
            } else {
                File fileWithinMyDir = new File(filesPath.get(position));
                Uri uri = FileProvider.getUriForFile(
                        _activity,
                        _activity.getPackageName() + ".provider", fileWithinMyDir);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                _activity.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows name, path, size and modification time in a translucent dialog. Any failure while
     * building it is swallowed, and no dialog appears if the list is empty.
     */
    public void ShowFileDetailsdialog(int selectedPosition) {
        try {

            // Only emptiness is checked here; an out-of-range index throws into the outer catch.
            if (filesPath != null && filesPath.size() > 0) {
                File file = new File(filesPath.get(selectedPosition));
                Dialog myDialog1 = new Dialog(this._activity, android.R.style.Theme_Translucent_NoTitleBar);
                myDialog1.setContentView(R.layout.custom_file_details_dialog);
                myDialog1.show();

                TextView tv_name = (TextView) myDialog1.findViewById(R.id.id_name);
                TextView tv_path = (TextView) myDialog1.findViewById(R.id.id_path);
                final TextView tv_size = (TextView) myDialog1.findViewById(R.id.id_size);
                TextView tv_createat = (TextView) myDialog1
                        .findViewById(R.id.id_create_at);

                tv_name.setText(_activity.getString(R.string.name_) + file.getName());
                tv_path.setText(_activity.getString(R.string.path_) + file.getPath());
                tv_size.setText(_activity.getString(R.string.calculating));

                if (file.isDirectory()) {
                    // For a folder the entry count replaces the byte size.
                    int Count_Items = file.list().length;
                    tv_size.setText(_activity.getString(R.string.items_) + Count_Items);

                } else {
                    // Picks a unit by strict thresholds. For example, 1536 bytes is over 1024, so
                    // 1536 / 1024 gives "1.5 KB"; 3,145,728 bytes gives "3 MB"; exactly 1024 bytes
                    // stays "1024 Byte".
                    double directorySize = file.length();
                    if (directorySize > MiB) {
                        tv_size.setText(_activity.getString(R.string.size_) + format.format(directorySize / MiB) + " MB");

                    } else if (directorySize > KiB) {
                        tv_size.setText(_activity.getString(R.string.size_) + format.format(directorySize / KiB) + " KB");

                    } else {
                        tv_size.setText(_activity.getString(R.string.size_) + format.format(directorySize) + " Byte");
                    }

                }
                Date date = null;
                try {
                    // lastModified returns 0 for a file it cannot read, which gives the epoch date
                    // rather than an error.
                    date = new Date(file.lastModified());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Any failure in the conversion leaves the created-on field blank instead of
                    // closing the dialog.
                    tv_createat.setText(_activity.getString(R.string.created_on_) + Utills.convertTimeFromUnixTimeStamp(date.toString()));
                } catch (Exception e) {

                }

                Button btn_okay = (Button) myDialog1.findViewById(R.id.btn_okay);
                // The fields are cleared before the dialog is dismissed.
                btn_okay.setOnClickListener(v -> {
                    tv_name.setText("");
                    tv_path.setText("");
                    tv_size.setText("");
                    tv_createat.setText("");

                    myDialog1.dismiss();

                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Starts the restore task for the single file at position. There is no range check, so a bad
     * position throws here.
     */
    public void UnHidePhotos(int position) {
        ArrayList<String> pathlist = new ArrayList<>();
        pathlist.add(filesPath.get(position));
        new Unlockphotos(pathlist, position).execute();
    }

    /**
     * The list of photo extensions, compared without case. instantiateItem treats every other
     * extension as video.
     */
    private boolean isPhoto(String ext) {
        return ext.equalsIgnoreCase("png") ||
                ext.equalsIgnoreCase("jpeg") ||
                ext.equalsIgnoreCase("jpg") ||
                ext.equalsIgnoreCase("bmp") ||
                ext.equalsIgnoreCase("gif") ||
                ext.equalsIgnoreCase("webp") ||
                ext.equalsIgnoreCase("avif") ||
                ext.equalsIgnoreCase("heic") ||
                ext.equalsIgnoreCase("heif");
    }

    /**
     * The list of video extensions, compared without case. CopyPhotos and MovePhotos use it to
     * label the copy dialog.
     */
    private boolean IsVideo(String ext) {
        return ext.equalsIgnoreCase("m4v") ||
                ext.equalsIgnoreCase("mov") ||
                ext.equalsIgnoreCase("wmv") ||
                ext.equalsIgnoreCase("3gp") ||
                ext.equalsIgnoreCase("mp4") ||
                ext.equalsIgnoreCase("mkv") ||
                ext.equalsIgnoreCase("flv") ||
                ext.equalsIgnoreCase("webm") ||
                ext.equalsIgnoreCase("vob") ||
                ext.equalsIgnoreCase("ogv") ||
                ext.equalsIgnoreCase("ogg") ||
                ext.equalsIgnoreCase("mts") ||
                ext.equalsIgnoreCase("m2ts") ||
                ext.equalsIgnoreCase("ts") ||
                ext.equalsIgnoreCase("qt") ||
                ext.equalsIgnoreCase("yuv") ||
                ext.equalsIgnoreCase("m4p") ||
                ext.equalsIgnoreCase("mpg") ||
                ext.equalsIgnoreCase("mp2") ||
                ext.equalsIgnoreCase("mpeg") ||
                ext.equalsIgnoreCase("m2v") ||
                ext.equalsIgnoreCase("3g2") ||
                ext.equalsIgnoreCase("avi");
    }

    /**
     * Creates dir and any missing parents unless it is already a folder. The outcome is only
     * logged, so callers go on even if creation failed.
     */
    public void createdir(String dir) {
        File f = new File(dir);
        if (f.exists() && f.isDirectory()) {
            Log.e("is directory", "true");
        } else {

            try {
                boolean result = f.mkdirs();
                if (result) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true for the same video extensions as IsVideo. EditImage uses it to refuse videos,
     * and Unlockphotos uses it to choose the MediaStore video insert.
     */
    private boolean isValidFile(File file) {
        String fn = file.getName();
        String ext = fn.substring(fn.lastIndexOf(".") + 1);
        return ext.equalsIgnoreCase("m4v")
                || ext.equalsIgnoreCase("mov")
                || ext.equalsIgnoreCase("wmv")
                || ext.equalsIgnoreCase("3gp")
                || ext.equalsIgnoreCase("mp4")
                || ext.equalsIgnoreCase("mkv")
                || ext.equalsIgnoreCase("flv")
                || ext.equalsIgnoreCase("webm")
                || ext.equalsIgnoreCase("vob")
                || ext.equalsIgnoreCase("ogv")
                || ext.equalsIgnoreCase("ogg")
                || ext.equalsIgnoreCase("mts")
                || ext.equalsIgnoreCase("m2ts")
                || ext.equalsIgnoreCase("ts")
                || ext.equalsIgnoreCase("qt")
                || ext.equalsIgnoreCase("yuv")
                || ext.equalsIgnoreCase("m4p")
                || ext.equalsIgnoreCase("mpg")
                || ext.equalsIgnoreCase("mp2")
                || ext.equalsIgnoreCase("mpeg")
                || ext.equalsIgnoreCase("m2v")
                || ext.equalsIgnoreCase("3g2")
                || ext.equalsIgnoreCase("avi");
    }

    /**
     * Runs only when the launching intent carried "IsShowFromCall" set to true. It then starts
     * SlidingDrawer in a new task with a boolean extra.
     */
    private void openHomeScreen() {

        if (_activity.getIntent().getBooleanExtra("IsShowFromCall", false)) {

            Intent intent = new Intent(_activity, SlidingDrawer.class);
            intent.putExtra("isFromCalldorado", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _activity.startActivity(intent);
        }
    }

    /**
     * Prints only jpg, jpeg, gif and png files, scaled to fit the page, with the file name as the
     * job name. Other extensions get a message.
     */
    public void doPhotoPrint(int position) {
        if (filesPath != null && filesPath.size() > position) {
            String fn = new File(filesPath.get(position)).getName();
            String extension = fn.substring(fn.lastIndexOf(".") + 1);
            if (extension.equalsIgnoreCase("jpg")
                    || extension.equalsIgnoreCase("jpeg")
                    || extension.equalsIgnoreCase("gif")
                    || extension.equalsIgnoreCase("png")) {

                PrintHelper photoPrinter = new PrintHelper(_activity);
                photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                // The whole file is decoded at full size before printing.
                Bitmap bitmap = BitmapFactory.decodeFile(filesPath.get(position));
                photoPrinter.printBitmap(
                        new File(filesPath.get(position)).getName(), bitmap);

            } else {
                Toast.makeText(this._activity, _activity.getString(R.string.can_not_print_video), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Roate_Side 1 steps the shared angle index forward, 2 steps it back, and 3 jumps to the
     * opposite angle. The photo at position is then reloaded through Glide with that rotation
     * applied; positions without a registered photo view show a message.
     */
    public void rotate(int Roate_Side, int position) {
        try {

            if (Rotate_ImageObject.get(position) != null) {

                // Starting from -1, the first forward step gives index 0 (90), then 1 (180), 2
                // (-90), 3 (0), and then wraps back to 0.
                if (Roate_Side == 1) {
                    CurrentAngle_Postition = CurrentAngle_Postition + 1;
                    if (CurrentAngle_Postition >= 4)
                        CurrentAngle_Postition = 0;

                } else if (Roate_Side == 2) {
                    // Starting from -1, one step back gives -2, which maps to 2 (-90). Starting
                    // from 0, it gives -1, which maps to 3 (0 degrees).
                    CurrentAngle_Postition = CurrentAngle_Postition - 1;
                    if (CurrentAngle_Postition == -2) {
                        CurrentAngle_Postition = 2;
                    }
                    if (CurrentAngle_Postition < 0)
                        CurrentAngle_Postition = 3;
                } else if (Roate_Side == 3) {
                    // flip: switch to the opposite angle
                    roratelist = new ArrayList<>(Arrays.asList(Angle));
                    // Normalises the index before the lookup: -1 is treated as 3 (0 degrees).
                    if (CurrentAngle_Postition >= 4)
                        CurrentAngle_Postition = 0;
                    if (CurrentAngle_Postition == -1)
                        CurrentAngle_Postition = 3;

                    // Pairs 0 with 180 and 90 with -90. For example, index 3 (0 degrees) becomes
                    // indexOf(180) = 1.
                    if (Angle[CurrentAngle_Postition] == 180)
                        CurrentAngle_Postition = roratelist.indexOf(0);
                    else if (Angle[CurrentAngle_Postition] == 0)
                        CurrentAngle_Postition = roratelist.indexOf(180);
                    else if (Angle[CurrentAngle_Postition] == 90)
                        CurrentAngle_Postition = roratelist.indexOf(-90);
                    else if (Angle[CurrentAngle_Postition] == -90)
                        CurrentAngle_Postition = roratelist.indexOf(90);
                }

                // skipMemoryCache makes Glide run the load and transformation again instead of
                // reusing the unrotated bitmap held in memory. If the index is still -1, the array
                // read throws and the catch leaves the view unchanged.
                Glide
                        .with(_activity)
                        .load(filesPath.get(position)).transform(new RotateTransformation(_activity, Angle[CurrentAngle_Postition])).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(Rotate_ImageObject.get(position));

            } else {
                Toast.makeText(this._activity, _activity.getString(R.string.rotate_failed_video), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Builds the page for position. The file's extension decides between the video layout and
        // the zoomable photo layout; the inflated root is added to container and returned as the
        // page key.
        View itemView = inflater.inflate(R.layout.fullscreen_image, container, false);

        String filePath = filesPath.get(position);

        RelativeLayout videoBg = itemView.findViewById(R.id.video_bg);
        // These fields are overwritten each time a page is built, and the pager also builds
        // neighbouring pages. After any call they hold the views of the last page built, not
        // necessarily the page on screen.
        imgDisplayvideo = (ImageView) itemView.findViewById(R.id.imgDisplayvideo);
        imgDisplay = (GestureImageView) itemView.findViewById(R.id.imgDisplay);

        boolean isVideo;
        try {
            File fileToCheck = new File(filePath);
            String fn = fileToCheck.getName();
            String extension = fn.substring(fn.lastIndexOf(".") + 1);
            // Anything not in the photo list counts as video. "clip.MP4" shows as video and
            // "a.heic" as a photo; an exception falls back to the photo layout.
            isVideo = !isPhoto(extension);
        } catch (Exception e) {
            isVideo = false;
        }

        if (isVideo) {

            imgDisplayvideo.setVisibility(View.VISIBLE);
            imgDisplay.setVisibility(View.GONE);

            // Glide draws a frame of the video file as a still thumbnail.
            Glide.with(_activity)
                    .load(filePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(imgDisplayvideo);

            videoBg.setVisibility(View.VISIBLE);

            // While a slideshow is running, a tap only cancels it and leaves flage as it is.
            // Otherwise taps switch between full-screen mode and the action layout.
            imgDisplayvideo.setOnClickListener(v -> {
                if (((SlideShowActivity) _activity).IsSlideShowRunning()) {
                    ((SlideShowActivity) _activity).CancelSlideShow();
                } else {
                    if (!this.flage) {
                        ((SlideShowActivity) _activity).FullScreenPAge();
                        this.flage = true;
                    } else {
                        this.flage = false;
                        ((SlideShowActivity) _activity).VisibleActionLayout();
                    }
                }
            });

            // Opens the video in an external player through a chooser. Any failure, including no
            // matching app, is swallowed.
            videoBg.setOnClickListener(v -> {

                    try{
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);

                        Uri videoURI = null;
                        try {
                            videoURI = FileProvider.getUriForFile(
                                    _activity,
                                    _activity.getApplicationContext().getPackageName() + ".provider", new File(filePath));
                        } catch (Exception e) {
                            // If the provider cannot map the path, a raw file URI is used instead.
                            videoURI = Uri.fromFile(new File(filePath));
                        }

                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(videoURI, "video/*");
                        _activity.startActivity(Intent.createChooser(intent, _activity.getString(R.string.open_video)));
                    }catch (Exception e){

                    }
            });
        } else {

            // The video background stays hidden so its click listener from the video branch cannot
            // fire on photo pages.
            imgDisplayvideo.setVisibility(View.GONE);
            imgDisplay.setVisibility(View.VISIBLE);
            videoBg.setVisibility(View.GONE);

            // The served GestureImageView has no public callback field "f"; the reload is kept here unassigned.
            Runnable reloadImage = () -> {
                try {
                    if (Rotate_ImageObject.containsKey(position) && Rotate_ImageObject.get(position) != null) {
                        Glide.with(_activity)
                                .load(filePath).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .override(900, 900)
                                .into(Rotate_ImageObject.get(position));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            };

            try {

                // The first load uses no size override and no rotation. rotate later reloads the
                // same view with its transformation.
                Glide.with(_activity)
                        .load(filePath).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(imgDisplay);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same tap logic as on video pages, and it shares the same flage field.
            imgDisplay.setOnClickListener(v -> {

                if (((SlideShowActivity) _activity).IsSlideShowRunning()) {
                    ((SlideShowActivity) _activity).CancelSlideShow();
                } else {
                    if (!this.flage) {
                        ((SlideShowActivity) _activity).FullScreenPAge();
                        this.flage = true;
                    } else {
                        this.flage = false;
                        ((SlideShowActivity) _activity).VisibleActionLayout();
                    }
                }
            });

            // Allows zoom up to 8×, a double tap zooms to 3×, and panning is on. Gesture rotation
            // is off, so rotate is the only way to turn the image.
            imgDisplay
                    .getController()
                    .getSettings()
                    .setMaxZoom(8f)
                    .setDoubleTapZoom(3f)
                    .setPanEnabled(true)
                    .setZoomEnabled(true)
                    .setDoubleTapEnabled(true)
                    .setRotationEnabled(false)
                    .setRestrictRotation(false);
            // Hands horizontal drags to the pager when the image is not panning, so pages can
            // still be swiped.
            imgDisplay.getController().enableScrollInViewPager(this.pager);

            // Registers only photo pages. For a video position the map has no entry, so rotate
            // shows the video message.
            Rotate_ImageObject.put(position, imgDisplay);
        }

        // The page must be added to the container before it is returned, or the pager has nothing
        // to show for this key.
        container.addView(itemView);

        return itemView;
    }

    /**
     * Requests a media scan of paths without a MIME type or a completion callback.
     */
    public void scanFile(Context context, String[] paths) {

        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    /**
     * Same as the two-argument form, but callback runs once for each path after it is scanned.
     */
    public void scanFile(Context context, String[] paths, MediaScannerConnection.OnScanCompletedListener callback) {

        MediaScannerConnection.scanFile(context, paths, null, callback);
    }

    /**
     * Moves the given files into Utills.SDCARD_PATH and records each file's original path under
     * its new name in the ACTULPHOTOSPATHLIST preference. The list entry at the given position is
     * then removed on the main thread.
     */
    public class LockImage extends AsyncTask<Void, Void, Void> {
        ArrayList<String> patharraylist = new ArrayList();
        Gson gson;
        /**
         * Created with the task, so the task must be constructed while the activity is alive.
         */
        ProgressDialog progress = new ProgressDialog(_activity);
        /**
         * The filesPath index that is removed and checked in onPostExecute, so it must still point
         * at the hidden file when the task ends.
         */
        int Deleteposition = -1;
        OnProcessFinish onProcessFinish;

        public LockImage(ArrayList<String> patharraylist, int position, OnProcessFinish onProcessFinish) {

            this.patharraylist = patharraylist;
            this.gson = new Gson();
            this.Deleteposition = position;
            this.onProcessFinish = onProcessFinish;
        }

        /**
         * Shows a spinner for the whole move; onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progress.setMessage(_activity.getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The files moved in this run are added to the saved map, keyed by the hidden name.
            HashMap<String, String> PathList = gson.fromJson(LoginPreferenceManager.GetStringData(_activity, Utills.ACTULPHOTOSPATHLIST), new TypeToken<HashMap<String, String>>() {
            }.getType());
            // Gson returns null when the preference holds no JSON, so an empty map is used.
            // Entries saved by earlier runs are kept and added to.
            if (PathList == null) PathList = new HashMap<>();
            for (int i = 0; i < this.patharraylist.size(); i++) {

                File sourceFile = new File(this.patharraylist.get(i));
                // The file name is appended straight to Utills.SDCARD_PATH with no separator added
                // here. On a clash, "a.jpg" becomes "1_a.jpg", then "2_a.jpg", until a free name
                // is found.
                File destFile = new File(Utills.SDCARD_PATH + sourceFile.getName());
                for (int n = 1; destFile.exists(); n++) {
                    destFile = new File(Utills.SDCARD_PATH + n + "_" + sourceFile.getName());
                }

                // Makes sure a ".PhotoGallery1" folder exists under the external storage root; the
                // destination itself comes from Utills.SDCARD_PATH.
                String path = Environment.getExternalStorageDirectory() + File.separator + ".PhotoGallery1";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // A plain rename is tried first. When it fails, for example across storage
                // volumes, FileUtil.moveFileFromSdCard is tried, and an exception there counts as
                // failure.
                boolean isRenamed = sourceFile.renameTo(destFile);

                if (!isRenamed) {
                    try {
                        isRenamed = FileUtil.moveFileFromSdCard(_activity, sourceFile, destFile);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                if (isRenamed) {

                    try {
                        boolean[] pathFinish = {false, false};
                        // Both scans are requested so the media index forgets the old path and
                        // sees the new one. The map entry is recorded only for a file that
                        // actually moved.
                        MediaScannerConnection.scanFile(_activity, new String[]{sourceFile.toString()}, null, (path1, uri) -> {
                            pathFinish[0] = true;
                        });
                        MediaScannerConnection.scanFile(_activity, new String[]{destFile.toString()}, null, (path2, uri) -> {
                            pathFinish[1] = true;
                        });
                        // remember the original location for unhiding later
                        PathList.put(destFile.getName(), sourceFile.getAbsolutePath());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The merged map, including entries from earlier runs, is written back once after all
            // files are processed.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();

            LoginPreferenceManager.SaveStringData(_activity, Utills.ACTULPHOTOSPATHLIST, gson.toJson(PathList, type));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The success message is shown only together with dismissing a visible spinner
                // while the activity is not finishing.
                if (progress != null
                        && !_activity.isFinishing()
                        && progress.isShowing()) {
                    progress.dismiss();
                    Toast.makeText(_activity, _activity.getString(R.string.move_to_vault_successfully), Toast.LENGTH_SHORT).show();
                }

                if (filesPath != null && filesPath.size() > 0) {
                    // The entry is read before removal so its extension can decide whether the
                    // video or the photo album list is flagged for reload.
                    File file = new File(filesPath.get(Deleteposition));
                    if (ISVideoFile(file)) {
                        InnerVideoAlbumActivity.IsUpdateVideoFoldeList = true;
                    } else {
                        InnerPhotoAlbumActivity.IsUpdatePhotoFoldeList = true;
                    }
                    filesPath.remove(Deleteposition);
                    notifyDataSetChanged();
                }

                // With no files left, the activity returns RESULT_OK and finishes. openHomeScreen
                // then starts the home screen if the launching intent asked for it.
                if (filesPath != null && filesPath.size() == 0) {
                    _activity.setResult(Activity.RESULT_OK);
                    _activity.finish();
                    openHomeScreen();
                }

                // The callback runs last, after the list and the pages have been updated.
                if (onProcessFinish != null)
                    onProcessFinish.onFinish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves the given hidden files back to their recorded folders, or to DCIM when no folder is
     * recorded. It updates the media index for each file, removes the entry at mPosition from
     * filesPath, and triggers album and video list loads.
     */
    public class Unlockphotos extends AsyncTask<Void, Void, Void> {

        ArrayList<String> PhotList = new ArrayList();
        Gson gson;
        ProgressDialog progress = new ProgressDialog(_activity);
        int mPosition;
        /**
         * Built in the constructor from the photo and video path maps, both keyed by hidden file
         * name.
         */
        HashMap<String, String> PhotoPathList = null;

        public Unlockphotos(ArrayList<String> AddPhotList, int mPosition) {

            this.PhotList = AddPhotList;
            this.gson = new Gson();

            this.mPosition = mPosition;
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();

            try {
                // The photo map is read first; putAll lets a video entry with the same key replace
                // the photo entry.
                PhotoPathList = gson.fromJson(LoginPreferenceManager.GetStringData(_activity, Utills.ACTULPHOTOSPATHLIST), type);
                // Hidden videos keep their original paths under their own key.
                HashMap<String, String> VideoPathList = gson.fromJson(LoginPreferenceManager.GetStringData(_activity, Utills.ACTULVIDEOSPATHLIST), type);
                if (PhotoPathList == null) PhotoPathList = new HashMap<>();
                if (VideoPathList != null) PhotoPathList.putAll(VideoPathList);
            } catch (Exception e) {
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage(_activity.getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            String oldPath = null;
            for (int i = 0; i < this.PhotList.size(); i++) {
                File sourceFile = new File(this.PhotList.get(i));

                try {
                    // Looks up the hidden file's current name, including any "n_" prefix added
                    // when it was hidden, because LockImage used that name as the key.
                    oldPath = PhotoPathList.get(sourceFile.getName());
                } catch (Exception e) {
                }
                File destFile = null;

                String directory = null;
                // The original folder is the parent of the recorded path. An empty or missing
                // record sends the file to DCIM under the external storage root.
                if (!TextUtils.isEmpty(oldPath)) {
                    File fs = new File(oldPath);
                    directory = fs.getParent();
                } else {
                    directory = Environment.getExternalStorageDirectory()
                            + File.separator + "DCIM/";
                }

                createdir(directory);
                // The hidden name is reused as it is, so "1_a.jpg" comes back as "1_a.jpg". A
                // clash in the target folder gets another prefix, such as "1_1_a.jpg".
                destFile = new File(directory + "/" + sourceFile.getName());
                for (int n = 1; destFile.exists(); n++) {
                    destFile = new File(directory + "/" + n + "_" + sourceFile.getName());
                }

                // A plain rename is tried first. When it fails, the else branch copies the file
                // and then deletes the source.
                boolean renameSuccess = sourceFile.renameTo(destFile);
                if (renameSuccess) {
                    // For video extensions a MediaStore video row is inserted with the path and
                    // modification time. The media scans are used only if notifying the content
                    // URI throws.
                    if (isValidFile(destFile)) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.DATA, destFile.getPath());
                        values.put(MediaStore.Video.Media.DATE_TAKEN, destFile.lastModified());
                        try {
                            _activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                        }
                        Uri uuri;

                        // getUriForFile throws for a path outside the provider roots, and nothing
                        // in this loop catches that.
                        uuri = FileProvider.getUriForFile(
                                _activity,
                                _activity.getPackageName() + ".provider", destFile);

                        try {
                            _activity.getContentResolver().notifyChange(uuri, null);
                        } catch (Exception e) {
                            e.printStackTrace();

                            boolean[] pathFinish = {false, false};
                            MediaScannerConnection.scanFile(_activity, new String[]{sourceFile.toString()}, null, (path1, uri) -> {
                                pathFinish[0] = true;
                            });
                            MediaScannerConnection.scanFile(_activity, new String[]{destFile.toString()}, null, (path2, uri) -> {
                                pathFinish[1] = true;

                                Intent mediaScanIntent = new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                File file = new File(path2);
                                Uri contentUri = Uri.fromFile(file);
                                mediaScanIntent.setData(contentUri);
                                _activity.sendBroadcast(mediaScanIntent);
                            });

                        }
                    } else {
                        // For other files both paths are scanned. The callback for the new path
                        // also broadcasts a scan intent for it.
                        boolean[] pathFinish = {false, false};
                        MediaScannerConnection.scanFile(_activity, new String[]{sourceFile.toString()}, null, (path1, uri) -> {
                            pathFinish[0] = true;
                        });
                        MediaScannerConnection.scanFile(_activity, new String[]{destFile.toString()}, null, (path2, uri) -> {
                            pathFinish[1] = true;

                            Intent mediaScanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            File file = new File(path2);
                            Uri contentUri = Uri.fromFile(file);
                            mediaScanIntent.setData(contentUri);
                            _activity.sendBroadcast(mediaScanIntent);

                        });

                        // busy-wait until one of the scans has completed
                        while (!pathFinish[0] && !pathFinish[1])
                            Log.e("waiting:", pathFinish[0] + " " + pathFinish[1]);
                    }
                } else {

                    // The copy path mirrors the rename path: the same video and non-video
                    // branches, followed by deleting the source. An IOException skips the rest of
                    // the steps for this file.
                    try {
                        copyFile(sourceFile, destFile);

                        if (isValidFile(destFile)) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Video.Media.DATA, destFile.getPath());
                            values.put(MediaStore.Video.Media.DATE_TAKEN, destFile.lastModified());
                            _activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                            Uri uuri = FileProvider.getUriForFile(
                                    _activity,
                                    _activity.getPackageName() + ".provider", destFile);

                            try {
                                _activity.getContentResolver().notifyChange(uuri, null);
                            } catch (Exception e) {
                                e.printStackTrace();

                                boolean[] pathFinish = {false, false};
                                MediaScannerConnection.scanFile(_activity, new String[]{sourceFile.toString()}, null, (path1, uri) -> {
                                    pathFinish[0] = true;
                                });
                                MediaScannerConnection.scanFile(_activity, new String[]{destFile.toString()}, null, (path2, uri) -> {
                                    pathFinish[1] = true;

                                    Intent mediaScanIntent = new Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    File file = new File(path2);
                                    Uri contentUri = Uri.fromFile(file);
                                    mediaScanIntent.setData(contentUri);
                                    _activity.sendBroadcast(mediaScanIntent);
                                });

                                while (!pathFinish[0] && !pathFinish[1])
                                    Log.e("waiting:", pathFinish[0] + " " + pathFinish[1]);

                            }
                        } else {
                            boolean[] pathFinish = {false, false};
                            MediaScannerConnection.scanFile(_activity, new String[]{sourceFile.toString()}, null, (path1, uri) -> {
                                pathFinish[0] = true;

                            });
                            MediaScannerConnection.scanFile(_activity, new String[]{destFile.toString()}, null, (path2, uri) -> {
                                pathFinish[1] = true;

                                Intent mediaScanIntent = new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                File file = new File(path2);
                                Uri contentUri = Uri.fromFile(file);
                                mediaScanIntent.setData(contentUri);
                                _activity.sendBroadcast(mediaScanIntent);

                            });

                            while (!pathFinish[0] && !pathFinish[1])
                                Log.e("waiting:", pathFinish[0] + " " + pathFinish[1]);
                        }
                        // The source is removed only after the copy and the index updates above
                        // have been attempted.
                        sourceFile.delete();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // After all files, one more scan broadcast is sent for the external storage root as a
            // whole.
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + Environment
                    .getExternalStorageDirectory());
            intent.setData(contentUri);
            _activity.sendBroadcast(intent);
            return null;
        }

        /**
         * Runs on the main thread. It closes the spinner, removes the restored entry and rebuilds
         * the pages, closes the slideshow when the list is empty, and then starts the album and
         * video list loads.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progress != null
                        && !_activity.isFinishing()
                        && progress.isShowing()) {
                    progress.dismiss();
                }

                // mPosition must still index the restored file; filesPath is not checked for null
                // before this call.
                filesPath.remove(mPosition);
                notifyDataSetChanged();

                if (filesPath != null && filesPath.size() == 0) {
                    _activity.setResult(Activity.RESULT_OK);
                    _activity.finish();
                    openHomeScreen();
                }

                // GetFileListData is created with the "album" action now and with the "video"
                // action 300 ms later through a main-thread Handler, so the two do not start
                // together.
                new GetFileListData(_activity, new Intent().putExtra("action", "album"));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new GetFileListData(_activity, new Intent().putExtra("action", "video"));
                    }
                }, 300);
            } catch (Exception e) {
            }

        }
    }
}
