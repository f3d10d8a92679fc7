/*
 * Lists attachment files by name, each row with a tappable toggle. addData replaces the whole list
 * and redraws it. Each tap flips the toggle's selected flag and reports the row position, the file
 * and the new state to the listener. The checked state is kept only on the view's selected flag,
 * not on the AttachFile items.
 */
package pm.baoviet.office.ui.dialog.forward

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.request.AttachFile

class AttachmentAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var name = ""
    private lateinit var mContext: Context
    var list = mutableListOf<AttachFile>()
    private lateinit var mOnItemClickCheckBoxListener: OnItemClickCheckBoxListener

    /**
     * Has to be called before the first tap, because the listener field is lateinit.
     */
    fun setOnItemClickListener(mOnItemClickCheckBoxListener: OnItemClickCheckBoxListener) {
        this.mOnItemClickCheckBoxListener = mOnItemClickCheckBoxListener
    }

    /**
     * A null or empty argument leaves the adapter empty rather than keeping the old items.
     */
    fun addData(arr: List<AttachFile>?) {
        list.clear()
        if (!arr.isNullOrEmpty()) {
            list.addAll(arr)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_file_name,
            parent,
            false
        )
        // Overwritten with the parent's context each time a holder is created.
        mContext = parent.context
        return DestinationHolder(itemView)
    }

     interface OnItemClickCheckBoxListener{
        fun onClickCheckBox(position: Int, user: AttachFile, isCheck: Boolean)
    }

    override fun getItemCount(): Int = if (list.isNotEmpty()) list.size else 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both the position and the model are captured when the row is bound, and these are the
        // values the click reports.
        val model = list[position]
        val itemView = holder as DestinationHolder
        itemView.txtNameFile.text = model.name
        itemView.checkBox.setOnClickListener {
            // Toggles the checkbox's selected state and passes the new state.
            // Throws if no listener was set, since the field is lateinit.
            itemView.checkBox.isSelected = !itemView.checkBox.isSelected
            mOnItemClickCheckBoxListener.onClickCheckBox(position,model,itemView.checkBox.isSelected)
        }
    }

    inner class DestinationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Declared as a TextView, so its selected flag stands in for the checked state.
         */
        internal var checkBox: TextView = itemView.findViewById(R.id.checkBox)
        internal var txtNameFile: TextView = itemView.findViewById(R.id.txtNameFile)

    }
}
