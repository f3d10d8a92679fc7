/*
 * Shows picked images as small thumbnails and reports row taps through a listener. A caller fills
 * it with addImage, which swaps in the whole list and rebinds every row. Each holder then decodes
 * its image file, scales it to 80 pixels wide, and shows or hides the delete icon depending on
 * isChatAdapter.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.model.Image
import com.utils.ext.clickWithDebounce
import com.utils.ext.inflateExt
import pm.baoviet.office.R

class AttachFileAdapter(
    listenerOnClickItemDeleteImageChoose: OnItemClickDeleteImageChooseListener?,
    activity: Activity,
    private val isChatAdapter: Boolean
) : RecyclerView.Adapter<AttachFileAdapter.AttachFileHolder>() {
    private var listenerOnClickItemDeleteImageChoose: OnItemClickDeleteImageChooseListener? = null

    /**
     * Backing list for getItemCount and onBindViewHolder; addImage only ever replaces its contents
     * as a whole.
     */
    val images: MutableList<Image> = ArrayList()

    fun addImage(images: ArrayList<Image>) {
        this.images.clear()
        this.images.addAll(images)
        notifyDataSetChanged()
    }

    class AttachFileHolder(
        listenerClickDeleteImageChoose: OnItemClickDeleteImageChooseListener?,
        view: View,
        size: Int
    ) : RecyclerView.ViewHolder(view) {

        private val imgPhotoAttach: ImageView = view.findViewById(R.id.imgPhotoAttach)
        private val imgDelete: ImageView = view.findViewById(pm.baoviet.office.uat.R.id.imgDelete)

        init {
            // Taps anywhere on the row, not just on the delete icon, reach the listener; size is
            // the image count at the time this holder was created.
            itemView.clickWithDebounce {
                listenerClickDeleteImageChoose?.onItemDeleteImageChooseListener(
                    it,
                    adapterPosition,
                    size
                )
            }
        }

        fun bindData(image: Image, isChatAdapter: Boolean) {
            if (isChatAdapter) {
                imgDelete.visibility = View.GONE
            } else {
                imgDelete.visibility = View.VISIBLE
            }
            // If the file cannot be decoded, decodeFile gives null, the resize is skipped and the
            // view gets a null bitmap, so no picture is shown.
            imgPhotoAttach.setImageBitmap(BitmapFactory.decodeFile(image.path)?.let { resizeBitmapW(it, 80) })
        }

        /**
         * The quality argument is used as the target width and the height keeps the aspect ratio,
         * e.g. 400x300 becomes 80 by 80*(300/400)=60.
         */
        private fun resizeBitmapW(b: Bitmap, quality: Int): Bitmap {
            val bitmap = Bitmap.createScaledBitmap(
                b,
                quality,
                (quality * (b.height.toFloat() / b.width)).toInt(),
                false
            )
            return bitmap
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: AttachFileHolder, position: Int) {
        if (images.size>0)
            holder.bindData(images[position], isChatAdapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachFileHolder {
        return AttachFileHolder(
            listenerOnClickItemDeleteImageChoose,
            parent.inflateExt(R.layout.item_image_file),
            images.size
        )
    }

    init {
        this.listenerOnClickItemDeleteImageChoose = listenerOnClickItemDeleteImageChoose
    }

    interface OnItemClickDeleteImageChooseListener {
        fun onItemDeleteImageChooseListener(view: View, position: Int, size: Int)
    }

}
