package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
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
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.widget.QuickSearchView

class ExecutorUserAdapter : RecyclerView.Adapter<ExecutorUserAdapter.ExecutorHolder>() {

    private var contactList: MutableList<ContactModel> = mutableListOf()

    var onContactChangeListener: OnContactChangeListener? =null
    private var isCheckSelectable = false
    var assignByUserId = -1
    @set:JvmName("setTextSearchTo")
    var textSearch: String = ""
    @set:JvmName("setTotalLevelTo")
    var totalLevel: Int = -1

    fun setListener(listener: OnContactChangeListener) {
        this.onContactChangeListener = listener
    }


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
     * Builds a fresh list on each call, so changing it leaves the adapter's data untouched.
     */
    fun getMultiItemSelected(): MutableList<ContactModel> {
        val listContactSelected: ArrayList<ContactModel> = ArrayList()
        contactList.forEachIndexed { index, executor ->
            if (contactList[index].isSelected)
                listContactSelected.add(executor)
        }
        return listContactSelected
    }

    /**
     * Matches by id only, so local contacts without a distinct id may select several rows at once.
     */
    fun setSelected(contact: ContactModel) {
        val contactId = contact.id
        contactList.forEachIndexed { _, executorModel ->
            val id = executorModel.id
            if (id == contactId) {
                executorModel.isSelected = true
            }
        }
        notifyDataSetChanged()
    }

    fun unselect(contact: ContactModel) {
        contactList.forEachIndexed { index, executorModel ->
            if(contact.isLocalContact){
                val mobileContact = contact.mobile
                val mobileUser = executorModel.mobile
                if (mobileUser.equals(mobileContact, false)) {
                    // The passed contact is cleared as well as the row, so the caller's copy stays
                    // in step with the list.
                    contact.isSelected=false
                    executorModel.isSelected = false
                    // The refresh is posted rather than run inline, so it happens after the
                    // current pass and not while the RecyclerView may be laying out or scrolling.
                    Handler().post { notifyItemChanged(index) }
                }
            }else{
                val id = executorModel.id
                val contactId = contact.id
                if (id == contactId) {
                    contact.isSelected=false
                    executorModel.isSelected = false
                    Handler().post { notifyItemChanged(index) }
                }
            }
        }
    }

    fun setContactList(contacts: MutableList<ContactModel>,multiItemSelected: MutableList<ContactModel>) {
        contactList.clear()
        // Selections are copied onto the incoming items before they are stored, so rows arrive
        // already checked and one full refresh is enough.
        if(multiItemSelected.isNotEmpty()){
            multiItemSelected.forEachIndexed { index, contactModel ->
                setContactSelectedList(contacts,multiItemSelected[index])
            }
        }
        contactList.addAll(contacts)
        notifyDataSetChanged()
    }

    /**
     * Also resets the search text, so rows bound later carry no leftover highlight.
     */
    fun clearContactList() {
        textSearch = ""
        contactList.clear()
        notifyDataSetChanged()
    }

    fun setContactList(contactList: MutableList<ContactModel>) {
        this.contactList.clear()
        this.contactList.addAll(contactList)
        notifyDataSetChanged()
    }
    /**
     * Returns the live backing list, not a copy; changing it without a notify call leaves the
     * RecyclerView out of step.
     */
    val listData: MutableList<ContactModel> @JvmName("listDataOf") get() = getListData()

    fun getListData():MutableList<ContactModel>{
        return contactList
    }

    /**
     * Marks every item matching the given one; duplicates all get selected. Local contacts match
     * by mobile, or by email when they have no mobile; other contacts match by id.
     */
    private fun setContactSelectedList(contact: MutableList<ContactModel>, new: ContactModel) {
        if(contact.isNotEmpty()){
            contact.forEachIndexed { index, boardModel ->
                if (boardModel.isLocalContact){
                    if(boardModel.mobile!=null){
                        if(boardModel.mobile.equals(new.mobile)){
                            contact[index].isSelected=true
                        }
                    }else{
                        if(boardModel.email.equals(new.email)){
                            contact[index].isSelected=true
                        }
                    }
                } else if (boardModel.id == new.id) {
                    contact[index].isSelected = true
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExecutorHolder {
        val view = parent.inflateExt(R.layout.item_executor)
        return ExecutorHolder(view)
    }

    override fun getItemCount() = contactList.size

    override fun onBindViewHolder(executorHolder: ExecutorHolder, pos: Int) {

        val itemData = contactList[pos]
        executorHolder.itemView.run {


            // When the search text contains "@", an item whose full name has no "@" shows its
            // email even if it has a mobile, so the typed email can be highlighted; otherwise
            // mobile wins and email is the fallback.
            if (textSearch.contains("@")) {
                if (itemData.fullName!!.contains("@")) {
                    if(itemData.mobile!=null){
                        tv_phone_number.text = makeSectionOfTextBold(itemData.mobile)
                    }else{
                        tv_phone_number.text = makeSectionOfTextBold(itemData.email)
                    }
                } else {
                    tv_phone_number.text = makeSectionOfTextBold(itemData.email)
                }
            } else {
                if(itemData.mobile!=null){
                    tv_phone_number.text = makeSectionOfTextBold(itemData.mobile)
                }else{
                    tv_phone_number.text = makeSectionOfTextBold(itemData.email)
                }
            }


            if(itemData.isLocalContact){
                tv_avatar.text = itemData.avatarName
                tv_name.text = makeSectionOfTextBold(itemData.name!!.trim())
                img_contact_type.setImageResource(R.drawable.ic_contact)
            }else{
                tv_avatar.text = itemData.avatarName
                if(itemData.alias!=null){
                    tv_name.text = makeSectionOfTextBold(itemData.alias!!.trim())
                }else{
                    tv_name.text = makeSectionOfTextBold(itemData.fullName!!.trim())
                }
                img_contact_type.setImageResource(R.drawable.ic_workplace)
            }


            chk_executor.isChecked = itemData.isSelected
            chk_executor.clickWithDebounce {

                // The position is read at click time, not from pos, because pos is captured at
                // bind and goes stale once items move; adapterPosition is -1 if the holder was
                // removed before the debounced click fires.
                val contactModel = contactList[executorHolder.adapterPosition]
                contactModel.isSelected = !contactModel.isSelected
                chk_executor.isChecked = contactModel.isSelected
                Log.e(QuickSearchView.TAG, "UUUUUUUUU-1111")
                onContactChangeListener?.onSelectContact(contactModel)

            }
        }
    }

    class ExecutorHolder(view: View) : RecyclerView.ViewHolder(view)

    // Highlights the first occurrence of the search text in bold black
    private fun makeSectionOfTextBold(text: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        if (text != null && textSearch.isNotEmpty()) {
            val textSearch = textSearch
            // A query of only whitespace or control characters highlights nothing.
            if (textSearch.trim { it <= ' ' } != "") {
                // Both strings are lowercased with the same fixed locale, so the match ignores
                // case and the index found in the lowercase text can be used on the original.
                val query = textSearch.toLowerCase(Locale.US)
                val lowercaseInput = text.toLowerCase(Locale.US)
                // For example, query "an" in "Lan Anh" gives index 1 and end 3, so "an" in "Lan"
                // is bolded; only the first occurrence is marked.
                val indexOfQuery = lowercaseInput.indexOf(query)
                val endIndexOfQuery = indexOfQuery + query.length
                if (indexOfQuery >= 0 && endIndexOfQuery >= 0) {
                    val boldSpa = StyleSpan(Typeface.BOLD)
                    val fcs = ForegroundColorSpan(Color.BLACK)
                    builder.setSpan(boldSpa, indexOfQuery, endIndexOfQuery, 0)
                    builder.setSpan(fcs, indexOfQuery, endIndexOfQuery, 0)
                }
            }
        }
        return builder
    }


    interface OnContactChangeListener {
        fun onSelectContact(executorModel: ContactModel)
    }

}
