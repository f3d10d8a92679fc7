/*
 * Shows contacts as rows with initials, a name and a checkbox, and keeps each row's selection in
 * the User objects' isSelected flag. Data is loaded through either setContactList overload. A
 * search string set before binding makes the first case-insensitive match in each name bold and
 * black, and getItemsSelected reads the choices back. Toggling a box writes the flag and posts
 * EventUserSelected on the default EventBus, while a long press is handed to onShowAction. With
 * isViewType true the checkbox is hidden.
 */
package pm.baoviet.office.ui.chat.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.show

import java.util.Locale

import org.greenrobot.eventbus.EventBus

import pm.baoviet.office.R
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.event.EventUserSelected

class UserAdapter : RecyclerView.Adapter<UserAdapter.UserHolder>() {

    private var contactList = mutableListOf<User>()
    /**
     * Used by makeSectionOfTextBold, it affects only rows bound after it is set, since setting it
     * does not notify the adapter.
     */
    private var textSearch = ""
    var assignByUserId: Int = -1
    private var totalLevel = -1

    private var isViewType = false

    var onShowAction : OnShowActionUser ?= null

    fun setIsViewType(isViewType: Boolean) {
        this.isViewType = isViewType
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    /**
     * Reads the flags stored on the User objects themselves, so rows checked in the list show up
     * here with no other bookkeeping.
     */
    fun getItemsSelected() = contactList.filter { it.isSelected }

    fun setSelected(contact: User) {
        contactList.forEachIndexed { location, data ->
            if (location != contact.id) {
                data.isSelected = false
            }
        }

        notifyDataSetChanged()
    }

    fun unselect(contact: User) {
        // Matches by id rather than equality, so a different User instance with the same id is
        // also cleared, and every row is then rebound.
        contactList.forEach { data ->
            if (data.id == contact.id) {
                data.isSelected = false
            }
        }

        notifyDataSetChanged()
    }


    //     Lấy danh sách user chọn trước đó thiết lập isSelect = true
    fun setContactList(contact: List<User>, multiItemSelected: List<User>) {
        // Flags are set on the incoming objects before they are appended, and an entry of
        // multiItemSelected whose id matches none of them changes nothing.
        if (multiItemSelected.isNotEmpty()) {
            multiItemSelected.forEach { item -> setContactSelectedList(contact, item) }
        }

        // Appends to whatever is already loaded, unlike the overload below, which replaces the
        // list.
        contactList.addAll(contact)
        notifyDataSetChanged()
    }

    fun clearContactList() {
        // The search text is reset too, so the next list is not highlighted by an old query.
        textSearch = ""
        contactList.clear()
        notifyDataSetChanged()
    }

    fun setContactList(contactList: List<User>) {
        this.contactList.clear()
        this.contactList.addAll(contactList)
        notifyDataSetChanged()
    }

    fun getListData() = contactList

    fun removeUser(m: User, index: Int) {
        // Removes by equality but notifies at the caller's index, so index must be where m sat in
        // the list.
        contactList.remove(m)
        notifyItemRemoved(index)
    }

    private fun setContactSelectedList(contact: List<User>, multiItem: User) {
        if (contact.isNotEmpty()) {
            contact.forEach {
                if (it.id == multiItem.id) {
                    it.isSelected = true
                }
            }
        }
    }

    class UserHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        val view = parent.inflateExt(R.layout.item_user)
        return UserHolder(view)
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(executorHolder: UserHolder, pos: Int) {
        val contact = contactList[pos]

        executorHolder.itemView.apply {
            findViewById<RelativeLayout>(R.id.rlContainer).setOnLongClickListener(object:View.OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    // pos is the position captured at bind time, and returning false leaves the
                    // long press unconsumed.
                    onShowAction?.onDeleteMember(executorHolder.itemView, contactList[pos], pos)
                    return false
                }
            })

            // Initials use the first and last non-empty words, as in SelectedUserAdapter, and a
            // null fullName throws.
            val fullName = contact.fullName!!
            val split = fullName.split(" ").filter { it.isNotEmpty() }
            var shortName = split[0].first().toString()
            if (split.count() >= 2) shortName += split[split.size-1].first().toString()

            findViewById<TextView>(R.id.tv_avatar).text = shortName

        // A non-empty alias is shown in place of the full name, with the search match highlighted
        // either way.
        if (contact.alias != null && contact.alias!!.isNotEmpty()){
            findViewById<TextView>(R.id.tv_name).text = (makeSectionOfTextBold(contact.alias?.trim().toString()))
        }else{
            findViewById<TextView>(R.id.tv_name).text = (makeSectionOfTextBold(contact.fullName?.trim().toString()))
        }

            if (isViewType) {
                findViewById<AppCompatCheckBox>(R.id.chk_executor).hide()
            } else {
                findViewById<AppCompatCheckBox>(R.id.chk_executor).show()
                // drop the listener of a recycled row before restoring the checked state
                findViewById<AppCompatCheckBox>(R.id.chk_executor).setOnCheckedChangeListener(null)
                findViewById<AppCompatCheckBox>(R.id.chk_executor).isChecked = contact.isSelected
                findViewById<AppCompatCheckBox>(R.id.chk_executor)
                    .setOnCheckedChangeListener { _, isChecked ->
                        run {
                            // adapterPosition is read when the box changes, so the flag lands on
                            // the row's current entry, while the event carries the contact
                            // captured at bind.
                            contactList[executorHolder.adapterPosition].isSelected = isChecked
                            EventBus.getDefault().post(EventUserSelected(contact))
                        }
                    }

            }
        }
    }

    /**
     * tô đậm text search
     */
    private fun makeSectionOfTextBold(text: String): SpannableStringBuilder? {
        val textSpan = SpannableStringBuilder(text)
        if (textSearch.isEmpty()) {
            return textSpan
        }
        val charSequenceSearch = textSearch
        var pos: Int
        //first find the leading space
        pos = 0
        // Leading characters at or below space are skipped here and trailing ones below. A search
        // of two spaces gives pos 2 and endPos 1, an empty range, so the text is returned
        // unstyled.
        while (pos <= charSequenceSearch.length - 1) {
            if (charSequenceSearch[pos] > ' ') break
            pos++
        }
        //now find the trailing space
        var endPos = charSequenceSearch.length - 1
        while (endPos >= pos) {
            if (charSequenceSearch[endPos] > ' ') break
            endPos--
        }
        //if all spaces
        if (charSequenceSearch.subSequence(pos, endPos + 1).toString() == "") {
            return textSpan
        }
        // The match uses the untrimmed search in lower case and only its first occurrence: text
        // "Tran Van An" with search "van" gives start 5 and end 8.
        val startKoma = text.lowercase(Locale.US).indexOf(textSearch.lowercase(Locale.US))
        val endKoma = textSearch.lowercase(Locale.US).length + startKoma
        if (startKoma < 0 || endKoma < 0) return textSpan
        else {
            val boldSpan = ForegroundColorSpan(Color.BLACK)
            // Both spans cover the same range with no flags, making the match bold and black.
            textSpan.setSpan(StyleSpan(Typeface.BOLD), startKoma, endKoma, 0)
            textSpan.setSpan(boldSpan, startKoma, endKoma, 0)
        }
        return textSpan
    }

    interface OnShowActionUser{
        fun onDeleteMember(viewCurrent : View, user: User, position : Int)
    }
}
