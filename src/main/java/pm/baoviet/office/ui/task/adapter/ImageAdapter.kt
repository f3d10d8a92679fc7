/*
 * Shows picked images as rows with a file name, a delete icon and a tap action. The adapter owns
 * one mutable imageList, and setImageList, addImage and row deletions all change that list in
 * place. getImageList hands out the same list, not a copy. Tapping a row posts an EventBus event
 * that carries the whole list and the tapped position, so ViewImageFragment can open. Tapping the
 * delete icon removes the image and then tells deleteImageListener. isEditable is read at bind
 * time, so a change only affects rows bound afterwards.
 */
package pm.baoviet.office.ui.task.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.esafirm.imagepicker.model.Image
import com.utils.PixelUtil
import com.utils.ext.inflateExt

import org.greenrobot.eventbus.EventBus

import pm.baoviet.office.R
import pm.baoviet.office.ui.viewimage.ViewImageFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask

class ImageAdapter(val context: Context?) :
    RecyclerView.Adapter<ImageAdapter.ImageHolder>() {

    @JvmField
    var deleteImageListener: DeleteImageListener? = null

    fun setDeleteImageListener(deleteImageListener: DeleteImageListener?) {
        this.deleteImageListener = deleteImageListener
    }

    @JvmField
    val imageList: ArrayList<Image> = ArrayList()

    @JvmField
    var isEditable = true

    fun getImageList(): ArrayList<Image> = imageList

    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
    }

    fun setImageList(imageList: List<Image>) {
        this.imageList.clear()
        this.imageList.addAll(imageList)
        notifyDataSetChanged()
    }

    fun addImage(image: Image) {
        imageList.add(image)
        notifyDataSetChanged()
    }

    interface DeleteImageListener {
        fun onDeleteImage(image: Image)
    }

    /**
     * Finds the row by equality and notifies only that row, so the other rows keep their bindings
     * while their positions shift.
     */
    private fun removeImage(image: Image) {
        val index = imageList.indexOf(image)
        imageList.removeAt(index)
        notifyItemRemoved(index)
    }

    var widthImg = 0

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindData(item: Image, position: Int) {

            val tvName = itemView.findViewById<TextView>(R.id.tv_file_name)
            tvName.text = item.name
            itemView.findViewById<ImageView>(R.id.iv_delete_file)?.setOnClickListener {
                // Without this check, a second tap on a row already removed would reach removeAt
                // with index -1.
                if (!imageList.contains(item)) return@setOnClickListener
                // The image leaves the list before the listener is called, so the listener already
                // sees the list without it.
                removeImage(item)
                deleteImageListener?.onDeleteImage(item)
            }

            // Opens the full-screen image viewer at the tapped position
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or is not yet laid
                // out, and taps in that state are ignored.
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val bundle = Bundle().apply {
                    putParcelableArrayList("KEY_IMAGE_LIST", imageList)
                    // The position is read at tap time, so rows shifted by notifyItemRemoved
                    // without rebinding still open the tapped image.
                    putInt("KEY_POSITION", currentPosition)
                }

                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        ViewImageFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            editable(isEditable)
        }


        /**
         * Only the delete icon follows isEdit, while the check box, the signature text and the
         * person-check views in the row layout are always hidden.
         */
        private fun editable(isEdit: Boolean) {
            itemView.findViewById<ImageView>(R.id.iv_delete_file).visibility =
                if (isEdit) View.VISIBLE else View.GONE
            itemView.findViewById<CheckBox>(R.id.iv_check_file).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.startSignature).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.llPersonCheck).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = imageList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = parent.inflateExt(R.layout.item_attach_document)
        return ImageHolder(view)
    }

    /**
     * Converts 120 dp to pixels, stores the result in widthImg and rebinds every row. With no
     * context, widthImg stays 0 and nothing is redrawn.
     */
    fun setImageSmallHorizontal() {
        if (context == null) return
        widthImg = PixelUtil.dpToPx(context, 120)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.bindData(imageList[position], position)
    }
}
