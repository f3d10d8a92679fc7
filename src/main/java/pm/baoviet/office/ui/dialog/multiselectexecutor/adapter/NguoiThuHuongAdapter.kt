/*
 * Shows a list of Contact rows, each with a highlighted name line, a phone-or-email line and a
 * checkbox, and lets the user check at most one row at a time. Each selection is stored in the
 * Contact objects' own isSelected flags, not in the adapter. setTextSearch does not redraw, so
 * call it before a method that loads data and calls notifyDataSetChanged. Each checkbox change is
 * reported through onChangeListener.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt
import com.widget.RoundRectCornerImageView

import java.util.Locale

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact

class NguoiThuHuongAdapter : RecyclerView.Adapter<NguoiThuHuongAdapter.ExecutorHolder>() {

    /**
     * This is the adapter's only backing list. getListData returns this same instance, so edits
     * made through it appear on the next bind.
     */
    private var contactList = mutableListOf<Contact>()

    var assignByUserId = -1

    var onChangeListener: OnChangeListener? = null

    private var isCheckSelectable: Boolean = false

    private var totalLevel: Int = -1

    private var textSearch = ""

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        this.isCheckSelectable = isShowCheckBox
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    /**
     * Builds a new list of the flagged contacts in list order. It is empty when nothing is
     * checked.
     */
    fun getMultiItemSelected(): MutableList<Contact> {
        val representList = mutableListOf<Contact>()
        contactList.forEach { contact ->
            if (contact.isSelected) {
                representList.add(contact)
            }
        }
        return representList
    }

    /**
     * Matches by id rather than by reference, so a separate copy of a listed contact still works.
     * Every row is then redrawn.
     */
    fun setSelected(contact: Contact) {
        val contactId = contact.id
        contactList.forEach {
            if (it.id == contactId) it.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun unselect(contact: Contact) {
        contactList.forEach {
            if (it.id == contact.id) it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Flags the incoming contacts whose id appears in multiItemSelected, then appends them to the
     * current list. The other overload replaces the list instead.
     */
    fun setContactList(contacts: List<Contact>, multiItemSelected : List<Contact>) {
        if(multiItemSelected.isNotEmpty()) {
            multiItemSelected.forEach {
                setContactSelectedList(contacts, it)
            }
        }
        contactList.addAll(contacts)
        notifyDataSetChanged()
    }

    fun clearContactList() {
        textSearch = ""
        contactList.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents but keeps textSearch and whatever isSelected flags the new objects
     * already carry.
     */
    fun setContactList(contactList: MutableList<Contact>) {
        this.contactList.clear()
        this.contactList.addAll(contactList)
        notifyDataSetChanged()
    }

    fun getListData(): MutableList<Contact> {
        return contactList
    }

    private fun setContactSelectedList(newContactList: List<Contact>, multiItem : Contact) {
        if (newContactList.isNotEmpty()) {
            newContactList.forEach {
                if (it.id == multiItem.id) {
                    it.isSelected = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExecutorHolder {
        val view = parent.inflateExt(R.layout.item_executor)
        return ExecutorHolder(view)
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(executorHolder: ExecutorHolder, position: Int) {
        // Reads the holder's current adapterPosition instead of the position argument.
        val contact = contactList[executorHolder.adapterPosition]
        executorHolder.itemView.apply {
            // When the search contains "@" and the name does not, the email is shown so the match
            // can be bolded. For example, search "an@" with name "An Tran" shows the email.
            // Otherwise the mobile number is shown if present, else the email.
            if(textSearch.contains("@")){
                if(contact.fullName!!.contains("@")){
                    if(contact.mobile != null){
                        findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(contact.mobile)
                    }else{
                        findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(contact.email)
                    }
                }else{
                    findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(contact.email)
                }
            }else{
                if(contact.mobile != null){
                    findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(contact.mobile)
                }else{
                    findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(contact.email)
                }
            }
            findViewById<TextView>(R.id.tv_avatar).text = contact.avatarName

            // A non-null alias is shown in place of fullName. Both are trimmed before
            // highlighting.
            if (contact.alias != null) {
                findViewById<TextView>(R.id.tv_name).text = makeSectionOfTextBold(contact.alias!!.trim())
            } else {
                findViewById<TextView>(R.id.tv_name).text = makeSectionOfTextBold(contact.fullName!!.trim())
            }
            findViewById<RoundRectCornerImageView>(R.id.img_contact_type)
                .setImageResource(R.drawable.ic_workplace)

            Log.e("---<> ", "contact.isSelected : " + contact.isSelected)
            if(contactList.isNotEmpty()){
                contactList.forEach {
                    it.isSelected
                }
            }
            findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = contact.isSelected
            findViewById<AppCompatCheckBox>(R.id.chk_executor).setOnClickListener {
                // Keeps the last checked index the loop meets. With a single checked row, that is
                // the row's position.
                var indexSelect = -1
                contactList.forEachIndexed { index, contactSelected ->
                    if(contactSelected.isSelected){
                        indexSelect = index
                    }
                }
                // Re-reads the position at click time, because rows may have moved since this row
                // was bound.
                val i = executorHolder.adapterPosition

                if(indexSelect== -1){
                    //chưa có cái nào đựoc chọn
                    findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = true
                    contactList[i].isSelected = true
                    onChangeListener?.onSelectNguoiThuHuong(contactList[i])
                }else{
                    //đã có cái đựoc chọn
                    if(indexSelect == i){
                        // Clicking the already-checked row unchecks it. The listener still
                        // receives that contact, now with isSelected false.
                        findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = false
                        contactList[i].isSelected = false
                        onChangeListener?.onSelectNguoiThuHuong(contactList[i])
                    }else{
                        // Moves the check: the old row is cleared and only that row is redrawn.
                        // This row's checkbox is set directly instead of rebinding it.
                        contactList[indexSelect].isSelected = false
                        notifyItemChanged(indexSelect)
                        contactList[i].isSelected = true
                        findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = true
                        onChangeListener?.onSelectNguoiThuHuong(contactList[i])
                    }
                }
            }
        }
    }

    /**
     * Bolds and blackens only the first case-insensitive match. For example, "Nguyen Van A" with
     * search "van" gives lowercase index 7, so characters 7 to 9 are styled. A null text yields an
     * empty builder.
     */
    private fun makeSectionOfTextBold(text: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text ?: "")
        if (text != null && textSearch.isNotEmpty()) {
            if (textSearch.trim() != "") {
                val lowerText = text.toLowerCase(Locale.US)
                val lowerSearch = textSearch.toLowerCase(Locale.US)
                val spanStart = lowerText.indexOf(lowerSearch)
                val spanEnd = spanStart + lowerSearch.length
                // An indexOf result of -1 means no match, so no span is added.
                if (spanStart >= 0 && spanEnd >= 0) {
                    val fcs = ForegroundColorSpan(Color.BLACK)
                    builder.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0)
                    builder.setSpan(fcs, spanStart, spanEnd, 0)
                }
            }
        }
        return builder
    }

    /**
     * Callers read the contact's isSelected flag to tell a check from an uncheck.
     */
    interface OnChangeListener {
        fun onSelectNguoiThuHuong(contact: Contact)
    }

    /**
     * Caches no child views, so onBindViewHolder looks up each view by id on every bind.
     */
    class ExecutorHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
