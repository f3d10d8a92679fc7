/*
 * Binds a fixed array given at construction. The adapter has no way to replace that data, so new
 * data needs a new adapter.
 */
package pm.baoviet.office.ui.statement.statement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DeatilInforStatement

/**
 * Lists the approvers of a statement awaiting approval, each with whether they have approved.
 */
class DataAdapter(private val list: Array<DeatilInforStatement>) : RecyclerView.Adapter<DataAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_infor_statement, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.tvUserName.text = item.userName
        // Only approved equal to 1 counts as approved; any other value shows as awaiting approval.
        holder.tvApproved.setText(if (item.approved == 1) R.string.status_da_duyet else R.string.status_cho_phe_duyet)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val tvUserName: TextView = item.findViewById(R.id.tv_user_name)
        val tvApproved: TextView = item.findViewById(R.id.tv_approved)
    }
}
