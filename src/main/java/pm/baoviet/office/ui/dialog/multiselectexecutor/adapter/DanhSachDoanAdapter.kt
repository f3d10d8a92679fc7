/*
 * Shows Contact rows in a RecyclerView, each with a checkbox, and keeps each row's selection in
 * the Contact's own isSelected flag rather than in the adapter. Callers load rows through one of
 * the setContactList overloads, change selection by id with setSelected or unselect, and read the
 * checked rows back with getMultiItemSelected. setTextSearch should be called before rows are
 * bound so that the matching part of the name and the phone or email is drawn bold and black. Each
 * checkbox click flips the row's flag and passes that row to the OnChangeListener.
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

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import java.util.Locale

import kotlinx.android.synthetic.main.item_executor.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact

class DanhSachDoanAdapter : RecyclerView.Adapter<DanhSachDoanAdapter.ExecutorHolder>() {

    private var onChangeListener: OnChangeListener? = null
    private var isCheckSelectable = false

    private var contactList: MutableList<Contact> = mutableListOf()
    var assignByUserId = -1
    /**
     * Text to highlight in every bound row; clearContactList resets it to empty.
     */
    private var textSearch = ""
    private var totalLevel = -1

    fun getOnChangeListener(): OnChangeListener? {
        return this.onChangeListener
    }

    fun setOnChangeListener(onChangeListener: OnChangeListener?) {
        this.onChangeListener = onChangeListener
    }

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        isCheckSelectable = isShowCheckBox
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    /**
     * Builds a new list of the rows whose flag is set, so it reflects both checkbox clicks and
     * setSelected/unselect calls.
     */
    fun getMultiItemSelected(): List<Contact> {
        return contactList.filter { it.isSelected }
    }

    /**
     * Matches by id, not by instance, so every row with the same id is marked; then rebinds the
     * whole list.
     */
    fun setSelected(contact: Contact) {
        val id = contact.id
        for (contact2 in contactList) {
            if (contact2.id == id) {
                contact2.isSelected = true
            }
        }
        notifyDataSetChanged()
    }

    fun unselect(contact: Contact) {
        for (contact2 in contactList) {
            if (contact2.id == contact.id) {
                contact2.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike the other overload, this appends to the current rows. It first sets the flag on
     * incoming contacts whose id appears in multiItemSelected; e.g. ids [1,2,3] with selected [2]
     * gives three appended rows, row 2 checked.
     */
    fun setContactList(contacts: List<Contact>, multiItemSelected: List<Contact>) {
        if (multiItemSelected.isNotEmpty()) {
            multiItemSelected.forEach { setContactSelectedList(contacts, it) }
        }
        contactList.addAll(contacts)
        notifyDataSetChanged()
    }

    fun clearContactList() {
        textSearch =""
        contactList.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces all rows; flags already set on the given Contact objects are kept as they are.
     */
    fun setContactList(contactList: List<Contact>) {
        this.contactList.clear()
        this.contactList.addAll(contactList)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so changes through it affect the adapter without a refresh.
     */
    fun getListData():List<Contact>{
        return this.contactList
    }

    /**
     * Only ever sets flags to true; a contact already flagged stays flagged even if it is not in
     * multiItem.
     */
    private fun setContactSelectedList(contactList: List<Contact>, multiItem: Contact) {
        if (contactList.isNotEmpty()) {
            contactList.forEach {
                if (it.id == multiItem.id) {
                    it.isSelected = true
                }
            }
        }
    }

    interface OnChangeListener{
        fun onSelect(contact: Contact)
    }

    class ExecutorHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DanhSachDoanAdapter.ExecutorHolder {
        val itemView = parent.inflateExt(R.layout.item_executor)
        return ExecutorHolder(itemView)
    }

    override fun getItemCount() = contactList.size

    override fun onBindViewHolder(executorHolder: ExecutorHolder, pos: Int) {
        // Reads the holder's adapterPosition, not pos, to pick the contact.
        val contact = contactList[executorHolder.adapterPosition]
        executorHolder.itemView.apply {
            // With an "@" in the search, email is shown unless fullName also has "@" and a mobile
            // exists. Without "@", mobile wins whenever it is non-null. E.g. search "an@",
            // fullName "Binh", mobile "0901" shows the email.
            if (textSearch.contains("@")) {
                // fullName must be non-null here, since !! throws otherwise.
                if (contact.fullName!!.contains("@")){
                    if (contact.mobile!=null){
                        tv_phone_number.text = contact.mobile.makeSectionOfTextBold(textSearch)
                    }else{
                        tv_phone_number.text = contact.email.makeSectionOfTextBold(textSearch)
                    }
                }else{
                    tv_phone_number.text = contact.email.makeSectionOfTextBold(textSearch)
                }
            } else {
                if (contact.mobile!=null){
                    tv_phone_number.text = contact.mobile.makeSectionOfTextBold(textSearch)
                }else{
                    tv_phone_number.text = contact.email.makeSectionOfTextBold(textSearch)
                }
            }

            tv_avatar.text = contact.avatarName

            // Alias is preferred over fullName; the name is trimmed before highlighting, so span
            // indices refer to the trimmed text.
            if (contact.alias!=null){
                tv_name.text = if(totalLevel<1) contact.alias!!.trim().makeSectionOfTextBold(textSearch) else contact.alias!!.trim().makeSectionOfTextBold(textSearch)
            }else{
                tv_name.text =if(totalLevel<1) contact.fullName!!.trim().makeSectionOfTextBold(textSearch) else contact.fullName!!.trim().makeSectionOfTextBold(textSearch)
            }
            img_contact_type.setImageResource(R.drawable.ic_workplace)
            Log.e("---<> ","contact.isSelected : "+ contact.isSelected)
            if (contactList.isNotEmpty()){
                contactList.map {
                    it.isSelected
                }
            }
            // Views are recycled, so the checkbox is reset from the flag on every bind.
            chk_executor.isChecked = contact.isSelected

            // The listener is replaced on each bind and reads adapterPosition at click time, so it
            // acts on the row currently shown.
            chk_executor.setOnClickListener {
                var int = -1
                // Finds the last selected row in the list, or -1 when none is selected; the clicked
                // row's own flag is also checked below.
                for ((index, executor)in contactList.withIndex()){
                    if (executor.isSelected ){
                        int = index
                    }
                }
                // No row selected yet: the clicked row becomes selected.
                if (int == -1){
                    chk_executor.isChecked=true
                    contactList[executorHolder.adapterPosition].isSelected = true
                    onChangeListener?.onSelect(contactList[executorHolder.adapterPosition])
                }else{
                    // A click on a selected row clears it; a click on an unselected row sets it
                    // selected, and that branch never clears a row, so several rows can stay
                    // selected.
                    if (int == executorHolder.adapterPosition || contactList[executorHolder.adapterPosition].isSelected){
                        chk_executor.isChecked=false
                        contactList[executorHolder.adapterPosition].isSelected = false
                        onChangeListener?.onSelect(contactList[executorHolder.adapterPosition])

                    }else{
                        contactList[(executorHolder.adapterPosition)].isSelected =true
                        chk_executor.isChecked=true
                        onChangeListener?.onSelect(contactList[executorHolder.adapterPosition])
                    }
                }

            }

        }
    }

    /**
     * Bôi đậm chuỗi đã nhập
     */
    private fun  String?.makeSectionOfTextBold(text: String?): SpannableStringBuilder {
        // A null receiver yields an empty spannable, so a missing mobile or email shows blank
        // text.
        val spannable = SpannableStringBuilder(this.orEmpty())
        if (this == null || text == null || text.isEmpty()) return spannable

        val trimData = text.trim()
        if (trimData.isNotEmpty()) {
            // Only the trimmed text decides whether to highlight; the search itself uses the
            // untrimmed text, so surrounding spaces must match too.
            val searchData = text.toLowerCase(Locale.US)
            // Lower-cases both sides with Locale.US and bolds only the first match; e.g. "Nguyen
            // An" with "an" gives start 7, end 9.
            val startIndex = this.toLowerCase(Locale.US).indexOf(searchData)
            val endIndex = startIndex + searchData.length
            // indexOf returns -1 when there is no match, and then no span is added.
            if (startIndex >= 0 && endIndex >= 0) {
                val colorSpan = ForegroundColorSpan(Color.BLACK)
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
                spannable.setSpan(colorSpan, startIndex, endIndex, 0)
            }
        }
        return spannable
    }

}
