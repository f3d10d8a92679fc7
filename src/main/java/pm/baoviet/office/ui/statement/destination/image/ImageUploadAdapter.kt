/*
 * RecyclerView adapter that shows a list of images as thumbnails, one ImageView per row. addData
 * replaces the whole contents of both internal lists and redraws every row. Each bound row loads
 * its picture through showUri, using either a server address or the image path unchanged.
 */
package pm.baoviet.office.ui.statement.destination.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.model.Image
import pm.baoviet.office.R
import pm.baoviet.office.utils.showUri

class ImageUploadAdapter : RecyclerView.Adapter<ImageUploadAdapter.ImageUploadHolder>() {

    private val list: ArrayList<Image> = ArrayList()
    private val listSave: ArrayList<Image> = ArrayList()
    private var mOnItemMenuClickListener: OnItemMenuClickListener? = null
    private var mContext: Context? = null

    interface OnItemMenuClickListener {
        fun onClickDelete(position: Int)
    }

    fun setOnItemMenuClickListener(mOnItemMenuClickListener: OnItemMenuClickListener) {
        this.mOnItemMenuClickListener = mOnItemMenuClickListener
    }

    /**
     * Replaces rather than appends. An empty list clears the view.
     */
    fun addData(arr: List<Image>) {
        listSave.clear()
        listSave.addAll(arr)
        list.clear()
        list.addAll(arr)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageUploadHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_child_image_attach, parent, false)
        // Keeps the context of the most recent parent a view was inflated for.
        mContext = parent.context
        return ImageUploadHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ImageUploadHolder, position: Int) {
        val image = list[position]
        val itemView = holder.itemView
        // Paths starting with "api/" are relative to the server
        if (image.path.startsWith("api/")) {
            holder.imgUpload.showUri("https://office.example/" + image.path)
        } else {
            holder.imgUpload.showUri(image.path)
        }
        itemView.setOnClickListener { }
    }

    inner class ImageUploadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var imgUpload: ImageView = itemView.findViewById(R.id.imgUpload)
    }
}
