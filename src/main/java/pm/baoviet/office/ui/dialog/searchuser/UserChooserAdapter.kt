/*
 * Lists user search results with a checkbox on each row. An item starts checked when its userId,
 * turned into a string, equals the id of a contact given through setRawData. setRawData must
 * therefore be called before submitData or addItems, which compute the check states. Tapping the
 * row or its checkbox flips isChecked and reports it to the listener, which must be set first.
 */
package pm.baoviet.office.ui.dialog.searchuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_executor.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.UserSearch

class UserChooserAdapter : RecyclerView.Adapter<UserChooserAdapter.SelectedUserAdapterViewHolder>() {

    private val listData = mutableListOf<UserSearch>()
    private val rawListData = mutableListOf<ContactModel>()

    val currentList: List<UserSearch> get() = listData
    val rawData: List<ContactModel> get() = rawListData

    /**
     * Lateinit: a tap before setOnSelectUserChange throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: SelectUserAdapterListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedUserAdapterViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return SelectedUserAdapterViewHolder(layoutInflater.inflate(R.layout.item_executor, parent, false))
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: SelectedUserAdapterViewHolder, position: Int) {
        holder.onBindData(listData[position], position)
    }

    // True when the raw contact list already holds a contact with this user's id
    fun containInRawData(item: UserSearch) : Boolean {
        // For example, userId 42 matches a contact id "42" but not "042". The scan is linear for
        // each item checked.
        rawData.map {
            if (it.id == item.userId.toString())
                return true
        }
        return false
    }

    fun submitData(value: List<UserSearch>) {
        listData.clear()
        listData.addAll(value)
        // Overwrites any isChecked value already set on the incoming items.
        listData.map {
            it.isChecked = containInRawData(it)
        }
        notifyDataSetChanged()
    }

    fun addItems(items: List<UserSearch>) {
        // Taken before addAll so the insert range starts at the old end: with 100 shown and 100
        // new, positions 100 to 199 are inserted.
        val start = listData.size
        items.forEach { it.isChecked = containInRawData(it) }
        listData.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /**
     * Does not recompute or redraw the check states of items already shown.
     */
    fun setRawData(values: List<ContactModel>) {
        rawListData.clear()
        rawListData.addAll(values)
    }

    fun setOnSelectUserChange(listener: SelectUserAdapterListener) {
        this.listener = listener
    }

    /**
     * Clears only the first item with the same userId and does not call the listener.
     */
    fun unSelectItemAt(item: UserSearch) {
        val size = currentList.size
        for(i in 0 until size) {
            if(listData[i].userId == item.userId) {
                listData[i].isChecked = false
                notifyItemChanged(i)
                break
            }
        }
    }

    inner class SelectedUserAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun onBindData(item: UserSearch, position: Int) = with(itemView) {
            tv_avatar.text = (item.userName?.first() ?: "").toString()
            tv_name.text = item.displayName
            tv_phone_number.text = ""
            chk_executor.isChecked = item.isChecked

            // The checkbox and the whole row share one toggle, and both use the position captured
            // at bind time.
            chk_executor.setOnClickListener {
                item.isChecked = !item.isChecked
                listener.onItemChange(item, position, item.isChecked)
                notifyItemChanged(position)
            }

            setOnClickListener {
                item.isChecked = !item.isChecked
                listener.onItemChange(item, position, item.isChecked)
                notifyItemChanged(position)
            }
        }
    }

    interface SelectUserAdapterListener {
        fun onItemChange(item: UserSearch, position: Int, checked: Boolean)
    }
}
