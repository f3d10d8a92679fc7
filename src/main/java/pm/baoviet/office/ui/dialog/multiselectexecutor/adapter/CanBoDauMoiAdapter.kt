/*
 * Displays contacts in a RecyclerView, one row per contact, with a checkbox and a second line that
 * shows either the mobile number or the email. Any part of the name or second line that matches
 * the current search text is drawn bold and black. All selection state lives in each Contact's
 * isSelected flag inside contactList, which the adapter changes in place. setSelected, unselect
 * and the setContactList overloads change that state from outside. The checkbox click handler
 * decides a new selection from the current flags and reports it through
 * onCanBoDauMoiChangeListener.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.graphics.Color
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

class CanBoDauMoiAdapter : RecyclerView.Adapter<CanBoDauMoiAdapter.ExecutorHolder>() {
    /**
     * The adapter changes Contact objects held here in place, and getListData hands out this same
     * list instance rather than a copy.
     */
    private var contactList = mutableListOf<Contact>()
    var onCanBoDauMoiChangeListener: OnCanBoDauMoiChangeListener? = null
    var assignByUserId = -1
    private var isCheckSelectable = false
    /**
     * Read at bind time both for highlighting and for choosing email over mobile when it contains
     * "@"; only clearContactList resets it.
     */
    private var textSearch: String = ""
    private var totalLevel = -1
    fun setIsShowCheckBox(isShowCheckBox : Boolean){
        isCheckSelectable = isShowCheckBox
    }
    fun setTotalLevel(totalLevel : Int){
        this.totalLevel = totalLevel
    }
    fun setTextSearch(textSearch : String){
        this.textSearch = textSearch
    }
    /**
     * Builds a new list in adapter order, but the Contact objects in it are the ones the adapter
     * keeps changing.
     */
    fun getMultiItemSelected() = contactList.filter { it.isSelected }.toList()

    /**
     * Matches by id, so every entry sharing that id is marked, and other selections are left as
     * they are, which lets several entries be selected at once.
     */
    fun setSelected(contact: Contact) {
        val id  = contact.id
        contactList.forEach {
            if (it.id == id) {
                it.isSelected = true
            }
        }
        notifyDataSetChanged()
    }
    fun unselect(contact: Contact) {
        contactList.forEach {
            if (it.id == contact.id) {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Marks the incoming contacts that match the given selection before appending them, and does
     * not clear the current list, unlike the one-argument overload.
     */
    fun setContactList(contacts: MutableList<Contact>, multiItemSelected : MutableList<Contact>) {
        if(multiItemSelected.isNotEmpty()){
            for (item in multiItemSelected) {
                setContactSelectedList(contacts, item)
            }
        }
        contactList.addAll(contacts)
        notifyDataSetChanged()
    }
    fun clearContactList(){
        textSearch = ""
        contactList.clear()
        notifyDataSetChanged()
    }
    /**
     * Replaces the content but keeps textSearch and applies no selection, so highlighting still
     * follows the last query.
     */
    fun setContactList(contactList: MutableList<Contact>) {
        this.contactList.clear()
        this.contactList.addAll(contactList)
        notifyDataSetChanged()
    }

    fun getListData(): MutableList<Contact> = contactList

    /**
     * Only ever sets isSelected to true, on each entry whose id equals multiItem.id; an empty list
     * is left untouched.
     */
    private fun setContactSelectedList(contactList: MutableList<Contact>, multiItem : Contact){
        if(contactList.isNotEmpty()){
            contactList.forEach {
                if (it.id == multiItem.id) {
                    it.isSelected = true
                }
            }
        }
    }

    interface OnCanBoDauMoiChangeListener {
        fun onSelectCanBoDauMoi(contact: Contact)
    }

    class ExecutorHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExecutorHolder {
        val view = parent.inflateExt(R.layout.item_executor)
        return ExecutorHolder(view)
    }

    override fun getItemCount() = contactList.size

    override fun onBindViewHolder(executorHolder: ExecutorHolder, position: Int) {
        // The row is read by adapterPosition, the same index the click handler later uses to
        // change contactList.
        val woResponse = contactList[executorHolder.adapterPosition]
        val itemView = executorHolder.itemView
        // When the query contains "@", the second line shows the email unless the full name itself
        // contains "@" and a mobile exists; otherwise mobile is preferred, with email as the
        // fallback. This branch requires fullName to be non-null.
        if (textSearch.contains("@")) {
            if (woResponse.fullName!!.contains("@")) {
                if (woResponse.mobile != null) {
                    itemView.findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(woResponse.mobile)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(woResponse.email)
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(woResponse.email)
            }
        } else {
            if (woResponse.mobile != null) {
                itemView.findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(woResponse.mobile)
            } else {
                itemView.findViewById<TextView>(R.id.tv_phone_number).text = makeSectionOfTextBold(woResponse.email)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_avatar).text = woResponse.avatarName
        // Alias wins over fullName, and the text is trimmed before highlighting so the match
        // offsets refer to the trimmed string.
        if (woResponse.alias != null) {
            itemView.findViewById<TextView>(R.id.tv_name).text = makeSectionOfTextBold(woResponse.alias!!.trim())
        } else {
            itemView.findViewById<TextView>(R.id.tv_name).text = makeSectionOfTextBold(woResponse.fullName!!.trim())
        }
        itemView.findViewById<RoundRectCornerImageView>(R.id.img_contact_type).setImageResource(R.drawable.ic_workplace)
        Log.e("---<> ", "contact.isSelected : " + woResponse.isSelected)
        if (!contactList.isNullOrEmpty()) {
            contactList.forEach {
                it.isSelected
            }
        }
        itemView.findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = woResponse.isSelected
        itemView.findViewById<AppCompatCheckBox>(R.id.chk_executor).setOnClickListener {
            // Ends as the last selected index; for example, with entries 1 and 3 selected it is 3,
            // and -1 when nothing is selected.
            var oldSelectedPosition = -1
            contactList.forEachIndexed { index, item ->
                if (item.isSelected) {
                    oldSelectedPosition = index
                }
            }
            val newSelectedPosition = executorHolder.adapterPosition
            // With nothing selected, the tapped row becomes selected and the listener receives it.
            if (oldSelectedPosition == -1) { //nguoi moi, ko co ng dau moi
                itemView.findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = true
                contactList[newSelectedPosition].isSelected = true
                onCanBoDauMoiChangeListener?.onSelectCanBoDauMoi(contactList[newSelectedPosition])
            } else if (oldSelectedPosition == newSelectedPosition) { //chon vao nguoi dau moi
                itemView.findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = false
                contactList[newSelectedPosition].isSelected = false
                onCanBoDauMoiChangeListener?.onSelectCanBoDauMoi(contactList[newSelectedPosition])
            } else { //chon nguoi moi, khac nguoi dau moi
                // Only the entry at oldSelectedPosition is cleared and redrawn through
                // notifyItemChanged before the tapped row is marked.
                contactList[oldSelectedPosition].isSelected = false
                notifyItemChanged(oldSelectedPosition)
                contactList[newSelectedPosition].isSelected = true
                itemView.findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = true
                onCanBoDauMoiChangeListener?.onSelectCanBoDauMoi(contactList[newSelectedPosition])
            }
        }
    }

    /**
     * A null text yields an empty builder, and with an empty query the text comes back without any
     * spans.
     */
    private fun makeSectionOfTextBold(text: String?): SpannableStringBuilder {
        val textBuilder = SpannableStringBuilder(text ?: "")
        if (text != null && textSearch.isNotEmpty()) {
            val foregroundSpan = ForegroundColorSpan(Color.BLACK)

            // ignore spaces before and after string
            var temp = textSearch
            // Skips characters up to 0x20 from the front, then trims from the back once a visible
            // character is found; for "  ab " this gives indexStart 2 and indexEnd 3, so temp is
            // "ab".
            var indexStart = 0
            var indexEnd = temp.length - 1

            var existNonSpaceChar = false
            while (indexStart <= indexEnd) {
                val checkingIndex = if (existNonSpaceChar) indexEnd else indexStart
                val checkingChar = temp[checkingIndex]
                val isSpaceChar = checkingChar <= 0x20.toChar()
                if (existNonSpaceChar) {
                    if (!isSpaceChar) break else indexEnd--
                } else {
                    if (isSpaceChar) indexStart++ else existNonSpaceChar = true
                }
            }

            temp = temp.subSequence(indexStart, indexEnd + 1).toString()
            // A query of only spaces leaves indexStart past indexEnd, so temp is empty and the
            // text is returned unstyled.
            if(temp == "") return textBuilder

            // The trimmed temp only detects a blank query; the match below uses the whole
            // lowercased query, spaces included.
            val textInner = text.lowercase(Locale.US)
            val stringSearch = textSearch.lowercase(Locale.US)

            // Only the first occurrence is styled: for "Nguyen An" and query "an", indexOf gives 7
            // and endIndex 9, so "An" becomes bold and black.
            val startIndex = textInner.indexOf(stringSearch)
            val endIndex = startIndex + stringSearch.length

            if (startIndex < 0 || endIndex < 0) {
                return textBuilder
            } else {
                // Both spans cover the same range, and that range is taken from the lowercased
                // copy.
                textBuilder.setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    startIndex,
                    endIndex,
                    0
                )

                textBuilder.setSpan(
                    foregroundSpan,
                    startIndex,
                    endIndex,
                    0
                )
            }
        }
        return textBuilder
    }
}
