/*
 * Adapts a list of AttachFileChat to rows of a GridView, each row showing an icon for the file
 * type and the file name. getView either reuses a recycled row through the ViewHolder kept in its
 * tag, or inflates custom_item_gridview and caches its views. A tap on the icon is reported to the
 * optional OnItemClick listener with the item at that row's position. getCount follows the list
 * size, while getItem and getItemId return null and 0 for every position.
 */
package pm.baoviet.office.ui.viewgriddocument

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.utils.AppUtils

class AttachGridViewAdapter (var context: Context?, var attachFiles : List<AttachFileChat>) : BaseAdapter(){
    /**
     * Created once in init from the context given to the constructor.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * Assigned after construction; taps are ignored while it is null.
     */
    var listener : OnItemClick? = null

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val aHolder: ViewHolder
        var cvView: View? = null
        if (convertView == null) {
            cvView = layoutInflater!!.inflate(R.layout.custom_item_gridview, null)
            aHolder = ViewHolder()
            aHolder.imv = cvView!!.findViewById<View>(R.id.imvFile) as AppCompatImageView
            aHolder.tvFileName = cvView!!.findViewById<View>(R.id.tv_file_name) as TextView
            aHolder.tvFileSize = cvView!!.findViewById<View>(R.id.tv_file_size) as TextView
            // Storing the holder in the tag lets a recycled convertView skip the findViewById
            // lookups.
            cvView?.tag = aHolder
        } else {
            cvView = convertView
            aHolder = convertView!!.tag as ViewHolder
        }



        val imvFile = aHolder.imv

        imvFile?.let {
            // The icon resource comes from AppUtils.getDrawable, chosen by the item's fileType.
            imvFile.setBackgroundResource(AppUtils.getDrawable(attachFiles.get(position).fileType))
        }

        aHolder.tvFileName?.let {
            it.text = attachFiles.get(position).fileName
        }
        // A new listener is set on every bind so it captures the current position, not the one a
        // recycled row showed before.
        imvFile?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClickItem(attachFiles.get(position))
            }
        })


        return cvView!!
    }

    override fun getCount(): Int {
        return attachFiles.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Caches a row's child views so that rebinding a recycled row reuses them.
     */
    class ViewHolder {
        var imv: AppCompatImageView? = null
        var tvFileName: TextView? = null
        var tvFileSize: TextView? = null

    }

    interface OnItemClick{
        fun onClickItem(attachFileChat: AttachFileChat)
    }

}
