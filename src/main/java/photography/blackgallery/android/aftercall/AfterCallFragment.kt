/*
 * Shows a horizontal grid of the 50 or fewer most recently modified device images and a strip of
 * albums, and lets the user rotate, crop or edit a long-pressed image. onViewCreated calls
 * initView, which starts album loading on a worker thread, fills imageList from MediaStore on the
 * calling thread, and only then builds ImageAdapter over that list. The rotate, crop and edit
 * buttons all use the adapter's last selected position as an index into imageList, so the list and
 * the adapter must stay in step. Crop and edit hand off to other activities through a back stack
 * rooted at SlidingDrawer and finish the host activity, while rotate rewrites the file in place on
 * a background thread and rebinds one item.
 */
package photography.blackgallery.android.aftercall

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.TaskStackBuilder
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.ArrayList

import photography.blackgallery.android.R
import photography.blackgallery.android.SlidingDrawer
import photography.blackgallery.android.Utill.ImageUtils
import photography.blackgallery.android.activity.SlideShowActivity
import photography.blackgallery.android.classes.AlbumDetail
import photography.blackgallery.android.crop.ImageCropNawActivity
import photography.blackgallery.android.databinding.FragmentAftercallBinding
import photography.blackgallery.android.editor.EditImageActivity
import photography.blackgallery.android.services.GetFileListData

class AfterCallFragment : Fragment() {

    /**
     * Set in onCreateView and read by showToast, initView and the album callback, so none of them
     * may run before the view is created.
     */
    private lateinit var binding: FragmentAftercallBinding
    /**
     * Filled by getRecentPhotos before ImageAdapter is constructed with it; the button handlers
     * index it with the adapter's selected position.
     */
    private val imageList = ArrayList<String>()
    /**
     * Replaced by the shared GetFileListData.folderListArray when the album callback fires, then
     * passed to a new AlbumAdapter.
     */
    private var albumDetailArrayList = ArrayList<AlbumDetail>()

    var imageAdapter: ImageAdapter? = null
    var albumAdapter: AlbumAdapter? = null


    /**
     * Stores a decoded, orientation-corrected bitmap in ImageUtils, then starts the crop screen on
     * top of SlidingDrawer, so pressing back leads to the main screen. Paths starting with https
     * are refused with the in-layout toast. If getBitmap throws, the exception is printed before
     * any intent is built, so nothing is launched and the host stays open.
     */
    private fun cropImage() {
        try {
            if (imageList[imageAdapter!!.getMLastSelectedPos()].startsWith("https")) {
                showToast(requireActivity().getString(R.string.edit_google_error))
                return
            }
            // The bitmap reaches the crop screen through ImageUtils; the intent itself carries
            // only the path and IsShowFromCall.
            ImageUtils.setMainBitmap(getBitmap(imageList[imageAdapter!!.getMLastSelectedPos()]))
            val intent = Intent(requireContext(), ImageCropNawActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("path", imageList[imageAdapter!!.getMLastSelectedPos()])
            intent.putExtra("IsShowFromCall", true)
            // Stack order is the parent stack of SlidingDrawer, then SlidingDrawer itself, then
            // the crop activity; startActivities launches them together with the crop screen on
            // top.
            val stackBuilder = TaskStackBuilder.create(requireContext())
            stackBuilder.addParentStack(SlidingDrawer::class.java)
            val mainIntent = Intent(context, SlidingDrawer::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            stackBuilder.addNextIntent(mainIntent)
            stackBuilder.addNextIntent(intent)
            // The host activity is finished only after the stack has been started; the cast
            // requires the fragment's context to be an Activity.
            stackBuilder.startActivities()
            (requireContext() as Activity).finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Follows the same flow as cropImage, except that no bitmap is prepared: EditImageActivity
     * receives the path, fromPhotoVault set to false, and IsShowFromCall.
     */
    private fun editImage() {
        try {
            val imagePath = imageList[imageAdapter!!.getMLastSelectedPos()]
            if (imagePath.startsWith("https")) {
                showToast(requireActivity().getString(R.string.edit_google_error))
                return
            }
            val intent = Intent(requireContext(), EditImageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("path", imagePath)
            intent.putExtra(SlideShowActivity.fromPhotoVault, false)
            intent.putExtra("IsShowFromCall", true)
            val stackBuilder = TaskStackBuilder.create(requireContext())
            stackBuilder.addParentStack(SlidingDrawer::class.java)
            val mainIntent = Intent(context, SlidingDrawer::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            stackBuilder.addNextIntent(mainIntent)
            stackBuilder.addNextIntent(intent)
            stackBuilder.startActivities()
            (requireContext() as Activity).finish()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Queries external images ordered newest-modified first and keeps only the DATA file path of
     * each row, stopping at 50. Example: with 200 images, count reaches 50 on the 50th row and the
     * loop breaks before moveToNext, leaving exactly 50 paths; a null cursor or an empty result
     * leaves the list empty.
     */
    private fun getRecentPhotos() {
        // Cleared first so that a repeated call replaces the list instead of appending to it.
        imageList.clear()
        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.MIME_TYPE
        )
        val cursor = requireContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection, null, null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                var count = 0
                do {
                    count += 1

                    val imageLocation = cursor
                        .getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))


                    imageList.add(imageLocation)
                    // The check comes after the add, so the 50th row is kept.
                    if (count == 50)
                        break
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
    }

    /**
     * Rotates the selected image 90 degrees clockwise and overwrites its file. On a worker thread
     * it decodes through getBitmap (downsampled and EXIF-corrected), rotates, compresses to JPEG
     * at quality 100, writes path.tmp, deletes the original and renames the temporary file over
     * it. After the media scanner reports the path, the UI thread marks the adapter as edited and
     * clears the progress. A failed decode or save only clears the progress for that position.
     */
    private fun rotateImage() {
        try {
            if (imageList[imageAdapter!!.getMLastSelectedPos()].startsWith("https")) {
                showToast(requireActivity().getString(R.string.edit_google_error))
                return
            }

            imageAdapter!!.setIsShowProgress(true)
            imageAdapter!!.notifyItemChanged(imageAdapter!!.getMLastSelectedPos())
            // pos and path are captured before the thread starts, so a change of selection during
            // the work does not redirect the write; path is read from the adapter's list, not from
            // imageList.
            val pos = imageAdapter!!.getMLastSelectedPos()
            val path = imageAdapter!!.getImageArrayList()[pos]
            Thread {
                var isScanned: Boolean
                val matrix = Matrix()
                matrix.postRotate(90F)
                var bitmap = try {
                    getBitmap(path)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (bitmap == null) {
                    (requireContext() as Activity).runOnUiThread { hideRotateProgress(pos) }
                    return@Thread
                }
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap
                        .height, matrix, true
                )
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                var isSaved = false
                try {
                    val file =
                        File(path)
                    // The bytes go to a temporary file first, and the original is deleted only
                    // after that write has completed; an exception thrown while writing leaves the
                    // original in place.
                    val tmpFile = File("$path.tmp")
                    FileOutputStream(tmpFile).use { fos ->
                        fos.write(stream.toByteArray())
                    }
                    if (file.exists()) {
                        file.delete()
                    }
                    // isSaved becomes true only when the rename succeeds; a false result or an
                    // exception leads to the early return below.
                    isSaved = tmpFile.renameTo(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!isSaved) {
                    (requireContext() as Activity).runOnUiThread { hideRotateProgress(pos) }
                    return@Thread
                }

                // Set to true by the scanner callback.
                isScanned = false
                MediaScannerConnection.scanFile(
                    context, arrayOf(
                        path
                    ), null
                ) { path, uri ->
                    isScanned = true
                    Log.i("ExternalStorage", "Scanned $path:")
                }

                // Block this worker thread until the media scanner has indexed the rewritten file
                while (!isScanned) {
                    Log.i(
                        "scanning ",
                        "-> uri=" + path
                    )
                }
                (requireContext() as Activity).runOnUiThread {
                    // Runs only after the scan callback has fired, and rebinds just the rotated
                    // position.
                    imageAdapter!!.setIsEdited(true)
                    imageAdapter!!.setIsShowProgress(false)
                    imageAdapter!!.notifyItemChanged(pos)
                }
            }.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Used on the failure paths of rotateImage; it clears the progress and rebinds one item
     * without marking anything as edited.
     */
    private fun hideRotateProgress(position: Int) {
        imageAdapter!!.setIsShowProgress(false)
        imageAdapter!!.notifyItemChanged(position)
    }

    /**
     * Shows the in-layout toast and hides it 2000 ms later through a main-looper handler. Each
     * call posts its own hide, so a second toast shown 1.5 s after the first is hidden when the
     * first timer fires, 0.5 s later.
     */
    private fun showToast(error: String) {
        binding.customToastLayout.image.setImageResource(R.drawable.ic_appicon)
        binding.customToastLayout.text.text = error
        binding.customToastLayout.toastLayoutRoot.visibility = View.VISIBLE
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.customToastLayout.toastLayoutRoot.visibility = View.GONE
        }, 2000)
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request.
     * Example: a 4000x3000 image with reqWidth 1080 and reqHeight 768 gives halves of 2000x1500;
     * at 1, 1500>=768 and 2000>=1080 hold, so the size doubles to 2; at 2, 750<768 fails, so 2 is
     * returned and the bitmap decodes at 2000x1500. An image within both limits returns 1.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int,
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2
            // and keeps both height and width larger than the requested height
            // and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    @Throws(FileNotFoundException::class)
    fun decodeSampledBitmap(
        f: File?,
        reqWidth: Int,
        reqHeight: Int,
    ): Bitmap {

        // First decode with inJustDecodeBounds=true to check dimensions
        var options = BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }!!
    }

    /**
     * Decodes toward 1080x768 with decodeSampledBitmap, then reads the EXIF orientation from the
     * same path and applies it, so the returned pixels are upright.
     */
    fun getBitmap(path: String): Bitmap {
        var rotatedBitmap: Bitmap? = null
        try {
            rotatedBitmap = decodeSampledBitmap(
                File(path),
                1080,
                768
            )

            val exif = ExifInterface(path)
            // A missing tag reads as normal. Only the 90, 180 and 270 degree orientations rotate.
            // Any other value leaves the matrix at identity and keeps the bitmap as decoded.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            Log.d("EXIF", "Exif: $orientation")
            val matrix = Matrix()
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90f)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180f)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270f)
            }
            rotatedBitmap = Bitmap.createBitmap(
                rotatedBitmap, 0, 0, rotatedBitmap.width,
                rotatedBitmap.height, matrix, true
            ) // rotating bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If decoding throws, rotatedBitmap is still null here, and the caller gets a
        // NullPointerException instead of a null result; cropImage and rotateImage catch it.
        return rotatedBitmap!!
    }

    /**
     * Starts GetFileListData with action "album" on a new thread; its callback reads the static
     * folderListArray and binds the album strip on the UI thread. getRecentPhotos runs on the
     * calling thread right after the thread starts, so imageList is full before initView builds
     * ImageAdapter, while the albums can arrive later. A null or empty album list hides
     * photoListView1.
     */
    fun getPhotosAndAlbum() {
        Thread {

            GetFileListData(
                requireContext(),
                Intent().putExtra("action", "album")
            ) {
                // The callback runs on this worker thread; the views are set on the main thread.
                activity?.runOnUiThread {
                try {
                    albumDetailArrayList = GetFileListData.folderListArray
                    if (albumDetailArrayList == null || albumDetailArrayList.isEmpty()) {
                        binding?.photoListView1?.visibility = View.GONE
                        return@runOnUiThread
                    }
                    val mLayoutManager = GridLayoutManager(
                        activity,
                        1, RecyclerView.HORIZONTAL, false
                    )
                    albumAdapter = AlbumAdapter(requireActivity(), albumDetailArrayList)
                    binding.photoListView1?.layoutManager = mLayoutManager
                    binding.photoListView1?.adapter = albumAdapter
                    binding?.photoListView1?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                }
            }

        }.start()
        getRecentPhotos()
    }

    /**
     * Each button works only in the adapter's long-click mode; outside it, a toast asks for a long
     * press. In that mode, a selected position of -1 does nothing. Crop and edit set the edited
     * flag before launching, while rotate sets it only after a successful save and scan.
     */
    fun initView() {
        getPhotosAndAlbum()

        imageAdapter = ImageAdapter(requireContext(), imageList)

        // Two spans with horizontal orientation give two rows that scroll sideways; the album
        // strip uses one span.
        val mLayoutManager = GridLayoutManager(
            activity,
            2, RecyclerView.HORIZONTAL, false
        )

        binding.photoListView!!.layoutManager = mLayoutManager
        binding.photoListView!!.adapter = imageAdapter

        binding.rotate.setOnClickListener {
            if (imageAdapter!!.getIsLongClick()) {
                if (imageAdapter!!.getMLastSelectedPos() != -1) {
                    rotateImage()
                }

            } else {
                showToast(requireActivity().getString(R.string.long_press_text))
            }
        }

        binding?.crop?.setOnClickListener {
            if (imageAdapter!!.getIsLongClick()) {
                if (imageAdapter!!.getMLastSelectedPos() != -1) {
                    imageAdapter!!.setIsEdited(true)
                    cropImage()
                }
            } else {
                showToast(requireActivity().getString(R.string.long_press_text))
            }
        }

        binding?.edit?.setOnClickListener {
            if (imageAdapter!!.getIsLongClick()) {
                if (imageAdapter!!.getMLastSelectedPos() != -1) {
                    imageAdapter!!.setIsEdited(true)
                    editImage()
                }
            } else {
                showToast(requireActivity().getString(R.string.long_press_text))
            }
        }
    }

    /**
     * The binding is inflated without attaching to the container; the fragment attaches the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentAftercallBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView runs here, once the binding exists, so the buttons and lists have views to use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
