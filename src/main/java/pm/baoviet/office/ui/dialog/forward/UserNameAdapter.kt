/*
 * Shows user search results as rows of display names and passes the clicked row to a listener.
 * Each addData call replaces the whole list and redraws it. The listener is lateinit, so
 * setOnItemClickListener must be called before any row is clicked.
 */
package pm.baoviet.office.ui.dialog.forward

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.UserSearch

class UserNameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mContext: Context

    var list : MutableList<UserSearch> = ArrayList()

    /**
     * This keeps the search text from the last addData call. Nothing in this adapter reads it.
     */
    var name : String = ""


    private lateinit var mOnItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onClickSelectInfo(position: Int, user: UserSearch)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    fun addData(arr: List<UserSearch>?, name: String) {
        list.clear()
        // A null or empty result leaves the list cleared, so the view shows no rows.
        if(!arr.isNullOrEmpty())  list.addAll(arr)
        this.name = name
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_name, parent, false)
        // This is reassigned on every holder creation and is not read elsewhere in this adapter.
        mContext = parent.context
        return DestinationHolder(view)
    }

    override fun getItemCount(): Int {
        return if (list.isNotEmpty()) list.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        (holder as UserNameAdapter.DestinationHolder).let {
            it.txtName.text = model.displayName
        }
        // The position and model are the ones captured when the row was bound. They are not looked
        // up again at click time.
        holder.itemView.setOnClickListener {
           mOnItemClickListener.onClickSelectInfo(position,model)
        }
    }
    inner class DestinationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtName: TextView = itemView.findViewById(R.id.txtName)
    }

}
