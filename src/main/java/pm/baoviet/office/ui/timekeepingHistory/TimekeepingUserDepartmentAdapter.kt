/*
 * Shows UserDepartment entries as rows of user aliases in a RecyclerView and reports taps through
 * OnItemClickListener. setData replaces the backing list and redraws every row. onCreateViewHolder
 * builds only DestinationHolder, which onBindViewHolder relies on when it casts. A listener must
 * be set before any row is tapped.
 */
package pm.baoviet.office.ui.timekeepingHistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.UserDepartmentResponse.UserDepartment

class TimekeepingUserDepartmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mContext: Context
    var list: MutableList<UserDepartment> = mutableListOf()
    /**
     * Uninitialized until setOnItemClickListener runs; tapping a row before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Clears the current list in place, so an empty input leaves zero rows.
     */
    fun setData(arr: List<UserDepartment>) {
        list.clear()
        if (!arr.isNullOrEmpty()) {
            list.addAll(arr)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_name, parent, false)
        mContext = parent.context
        return DestinationHolder(view)
    }

    override fun getItemCount(): Int {
        // The list is never null, so this returns its size, which is 0 after empty setData.
        return if (!list.isNullOrEmpty()) list.size else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val model = list[position]
        // The cast holds because onCreateViewHolder only returns DestinationHolder.
        val destinationHolder = holder as DestinationHolder
        destinationHolder.txtName.text = model.userAlias
        // The position and model are captured at bind time, so a tap reports the values from the
        // last bind of this row.
        destinationHolder.itemView.setOnClickListener { mOnItemClickListener.onClickSelectInfo(position, model) }
    }

    interface OnItemClickListener {
        fun onClickSelectInfo(position: Int, item: UserDepartment)
    }

    inner class DestinationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtName: TextView = itemView.findViewById(R.id.txtName)

    }

}
