package pm.baoviet.office.ui.statement.create.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContactUser

/**
 * The callback runs after the row is removed locally and gets the position captured at bind time.
 */
class UserAcceptAdapter(private val callback: (item: ContactUser, position: Int) -> Unit): RecyclerView.Adapter<UserAcceptAdapter.UserAcceptAdapterViewModel>() {
    private val listData = mutableListOf<ContactUser>()
    private var isEnable = false
    inner class UserAcceptAdapterViewModel(v: View): RecyclerView.ViewHolder(v){

        fun bindData(item: ContactUser, position: Int){
            itemView.findViewById<ImageView>(R.id.tvDelete).setOnClickListener {
                delete(item)
                // position is the bind-time index; after earlier deletions with full rebinds it
                // may differ from the item's original index.
                callback.invoke(item, position)
            }

            itemView.findViewById<TextView>(R.id.tvName).text = if(item.displayName.isNullOrEmpty()) item.name else item.displayName

            if(isEnable){
                itemView.findViewById<ImageView>(R.id.tvDelete).visibility = View.VISIBLE
            }else{
                // GONE lets the name take the icon's space when editing is off.
                itemView.findViewById<ImageView>(R.id.tvDelete).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAcceptAdapterViewModel {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return UserAcceptAdapterViewModel(layoutInflater.inflate(R.layout.item_user_accept, parent, false))
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: UserAcceptAdapterViewModel, position: Int) {
        holder.bindData(listData[position], position)
    }

    fun setEnable(isEnable: Boolean){
        this.isEnable = isEnable
        notifyDataSetChanged()
    }
    fun setData(values: List<ContactUser>) {
        this.listData.clear()
        this.listData.addAll(values)
        notifyDataSetChanged()
    }

    private fun delete(item: ContactUser){

        listData.forEachIndexed { index, contactUser ->
            if(item.hashCode() == contactUser.hashCode()){
                listData.removeAt(index)
                notifyDataSetChanged()
                return
            }
        }

    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getCurrentList(): List<ContactUser> {
        return listData
    }
}
