/*
 * Holds the files in currentList, which setData refills in place. Each bind wires the delete icon,
 * the row tap and, through bindSignature, the signing controls. Click handlers look up the item's
 * index at click time rather than using the bound position, because removals shift the rows
 * without rebinding them. A deletion removes the file from the list before it notifies onListener.
 * A change of signers comes back through the LiveData of DocumentAdapterListener and is written
 * into the AttachFile itself.
 */
package pm.baoviet.office.ui.task.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import pm.baoviet.office.R
import pm.baoviet.office.data.model.UserSignature
import pm.baoviet.office.data.model.request.AttachFile

/**
 * Lists attached files; a tap on a row calls onItemClick with the file and its position. With an
 * adapter listener set (statements), an editable row also offers the signature check and the
 * choice of signers.
 */
class DocumentAdapter(private val onItemClick: (AttachFile, Int) -> Unit) :
    RecyclerView.Adapter<DocumentAdapter.DocumentHolder>() {

    /**
     * Public as a field, and also returned by getCurrentList; the delete handler mutates it
     * directly.
     */
    @JvmField
    val currentList: ArrayList<AttachFile> = ArrayList()

    @JvmField
    var isEditable = true

    @JvmField
    var fullSignature = false

    @JvmField
    var onListener: DeleteFileListener? = null

    /**
     * While null, the check box and the signer views stay hidden on every row.
     */
    private var adapterListener: DocumentAdapterListener? = null

    fun getCurrentList(): ArrayList<AttachFile> = currentList

    /**
     * Affects only rows bound later; callers must refresh the adapter for visible rows to update.
     */
    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
    }

    fun setOnListener(onListener: DeleteFileListener?) {
        this.onListener = onListener
    }

    fun setOnAdapterListener(adapterListener: DocumentAdapterListener?) {
        this.adapterListener = adapterListener
    }

    /**
     * Copies into the existing list, so currentList stays the same object.
     */
    fun setData(data: List<AttachFile>) {
        currentList.clear()
        currentList.addAll(data)
        notifyDataSetChanged()
    }

    interface DeleteFileListener {
        fun onDeleteFile(attachFile: AttachFile)
    }

    interface DocumentAdapterListener {
        fun signatureTextChange(text: String)

        /**
         * Lets the user change the signers of a file; the new list arrives through the LiveData.
         */
        fun signerModify(currentUser: List<UserSignature>): LiveData<List<UserSignature>>
    }

    inner class DocumentHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindData(item: AttachFile, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_file_name).text = item.name
            itemView.findViewById<ImageView>(R.id.iv_delete_file).apply {
                visibility = if (isEditable) View.VISIBLE else View.GONE
                setOnClickListener {
                    // Uses the index at tap time. For example, with rows A, B, C, deleting A moves
                    // B from 1 to 0 without a rebind, so B's bound position would be stale.
                    val index = currentList.indexOf(item)
                    // An index of -1 means the file is already gone, for example after a double
                    // tap; the list is then untouched, but onListener is still told.
                    if (index >= 0) {
                        currentList.removeAt(index)
                        notifyItemRemoved(index)
                    }
                    onListener?.onDeleteFile(item)
                }
            }
            itemView.setOnClickListener {
                val index = currentList.indexOf(item)
                // A tap on a file that is no longer in the list does nothing.
                if (index >= 0) onItemClick(item, index)
            }
            bindSignature(item, position)
        }

        /**
         * The check marks a file for signing (sign_chk 1); a checked file shows its signers, and a
         * tap on them asks the adapter listener for a new list.
         */
        private fun bindSignature(item: AttachFile, position: Int) {
            val listener = adapterListener
            val cbCheck = itemView.findViewById<CheckBox>(R.id.iv_check_file)
            val tvSignature = itemView.findViewById<TextView>(R.id.startSignature)
            val llPerson = itemView.findViewById<LinearLayout>(R.id.llPersonCheck)
            // Cleared before isChecked is set; otherwise a recycled holder's old listener would
            // fire and write signatureChk into the previous item.
            cbCheck.setOnCheckedChangeListener(null)
            cbCheck.visibility = if (listener != null && isEditable) View.VISIBLE else View.GONE
            // Only the value 1 counts as checked; any other value shows as unchecked.
            cbCheck.isChecked = item.signatureChk == 1
            cbCheck.setOnCheckedChangeListener { _, isChecked ->
                item.signatureChk = if (isChecked) 1 else 0
                val index = currentList.indexOf(item)
                // The rebind shows or hides the signers for the new state.
                if (index >= 0) notifyItemChanged(index)
            }
            // Signers stay visible on a read-only row, but the control to change them appears only
            // when the row is editable.
            val showSigners = listener != null && item.signatureChk == 1
            tvSignature.visibility = if (showSigners && isEditable) View.VISIBLE else View.GONE
            llPerson.visibility = if (showSigners) View.VISIBLE else View.GONE
            // Cleared on every bind, so a recycled row does not pile up names from earlier items.
            llPerson.removeAllViews()
            if (!showSigners) return
            item.listUserSignature?.forEach { user ->
                llPerson.addView(TextView(itemView.context).apply { text = user.name })
            }
            tvSignature.setOnClickListener {
                // listener is non-null here because showSigners required it. Each list the
                // LiveData emits replaces the item's signers and rebinds its row.
                listener!!.signerModify(item.listUserSignature ?: emptyList()).observeForever {
                    item.listUserSignature = it
                    val index = currentList.indexOf(item)
                    if (index >= 0) notifyItemChanged(index)
                }
            }
        }
    }

    override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentHolder {
        return DocumentHolder(parent.inflateExt(R.layout.item_attach_document))
    }

    override fun onBindViewHolder(holder: DocumentHolder, position: Int) {
        holder.bindData(currentList[position], position)
    }
}
