/*
 * Binds album summaries to a horizontal strip: each cell shows the folder name with its photo
 * count and a Glide thumbnail of the album's first path, sized from Utills dimensions. Tapping a
 * cell finishes the host activity, stores the album through InnerPhotoAlbumActivity.SaveList, and
 * starts that activity on top of SlidingDrawer with a built back stack.
 */
package photography.blackgallery.android.aftercall

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.io.File
import java.util.ArrayList

import photography.blackgallery.android.R
import photography.blackgallery.android.SlidingDrawer
import photography.blackgallery.android.Utill.Utills
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity
import photography.blackgallery.android.classes.AlbumDetail

class AlbumAdapter(var activity: Activity, var albumDetailArrayList: ArrayList<AlbumDetail>) :
    RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

    /**
     * Created once from the activity and reused for every cell in onCreateViewHolder.
     */
    var inflater: LayoutInflater = LayoutInflater.from(activity)


    override fun getItemCount(): Int {
        return albumDetailArrayList.size
    }

    /**
     * Returns the default type, so all rows share one view type and one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * The album reaches InnerPhotoAlbumActivity through SaveList before the activities start; the
     * intent carries only IsShowFromCall. The stack is SlidingDrawer's parent stack,
     * SlidingDrawer, then the album screen on top.
     */
    fun moveToNext(albumDetail: AlbumDetail) {
        activity.finish()
        InnerPhotoAlbumActivity.SaveList(albumDetail)
        val intent = Intent(
            activity,
            InnerPhotoAlbumActivity::class.java
        )
        intent.putExtra("IsShowFromCall",true)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val stackBuilder = TaskStackBuilder.create(activity)
        stackBuilder.addParentStack(SlidingDrawer::class.java)
        val mainIntent = Intent(activity, SlidingDrawer::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        stackBuilder.addNextIntent(mainIntent)
        stackBuilder.addNextIntent(intent)
        stackBuilder.startActivities()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {

            val albumDetail = albumDetailArrayList[position]
            // Example: a folder named Camera with 12 paths shows "Camera(12)". A null pathlist
            // throws here, and the catch only prints the exception.
            holder.txt_albumname.text = albumDetail.foldername.toString() + "(" + albumDetail.pathlist!!.size + ")"
            holder.txt_albumname.isSingleLine = true
            // A thumbnail is requested only when the album has at least one path.
            if (albumDetail.pathlist!!.size > 0) {
                val uri = Uri.fromFile(File(albumDetail.pathlist!![0]))

                Glide.with(activity)
                    .load(uri)
                    .centerCrop()
                    .override(
                        Utills.getWidth(17f),
                        Utills.getHeight(
                            17f
                        )
                    )
                    .into(holder.img_album)
            }
            // The listener is set again on each bind, so it captures the album at this position.
            holder.rootview.setOnClickListener {
                moveToNext(albumDetail)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vi = inflater.inflate(R.layout.item_calldorado_album, parent, false)
        return ViewHolder(vi)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var img_album: ImageView = view.findViewById(R.id.img_album)!!
        var txt_albumname: TextView = view.findViewById(R.id.albumname)!!
        var rootview: RelativeLayout = view.findViewById(R.id.rootview)!!

        /**
         * Gives every cell a fixed size from Utills with a right margin, replacing the layout's
         * own params; they must be RelativeLayout params for the parent used here.
         */
        init {
            val layoutParams = RelativeLayout.LayoutParams(
                Utills.getWidth(21f),
                Utills.getHeight(21f)
            )
            layoutParams.rightMargin =
                Utills.getWidth(2f)
            rootview.layoutParams = layoutParams
        }
    }
}
