/*
 * Wraps a text field where the user types a place, plus a trailing icon that sends the trimmed
 * text to OnSelectItemListener.onAddPlace, or shows a toast when the field is blank.
 * initDataFromStyleable reads the title, hint, flags and start icon from XML attributes into
 * fields. updateUI then applies them to the views. Alongside the typed text, the widget keeps a
 * list of Contact selections in multiItemList. Setters change that list, and getters read ids,
 * emails or the first entry from it. setMutiListItem also writes the selected names into the
 * field, comma-joined.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.base.BaseCustomLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.utils.ext.hide
import com.utils.ext.show

import kotlinx.android.synthetic.main.item_custom_search_dia_diem.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact

class CustomSearchDiaDiem : BaseCustomLayout {

    /**
     * Holds "1" or "0" when set through setMultiSelected. Reading it before the attribute or that
     * setter has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var isMultiSelect: String
    private var departType: String = "COMPANY"
    private var departmentId = -1
    private var taskId = -1
    private var listDepartmentId = ""
    private var isShowEmail = false
    private var isRequired = true
    private var title: String = ""
    private var isEnable = true
    private var textHintMulti: String? = ""
    private var isCheckSelectable = false
    /**
     * setMutiListItem stores the caller's list itself, and getMultiListItem and
     * getMultiExecutorList return this same object. Changes made on either side are seen by both.
     */
    private var multiItemList: MutableList<Contact> = mutableListOf()
    var executors: List<Int>? = null
    private var iconStart: Drawable? = null
    var taskType: String = ""
    var assignedByUserId: String = ""

    private var totalLevel = -1

    private var fromDate = ""
    private var toDate = ""

    var onSelectItemListener: OnSelectItemListener? = null

    /**
     * The JVM name keeps this method apart from the setter the property already generates under
     * the name setOnSelectItemListener.
     */
    @JvmName("setOnSelectItemListenerOf")
    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        onSelectItemListener = listener
    }




    private val gson: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .create()

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getLayoutId(): Int {
        return R.layout.item_custom_search_dia_diem
    }

    override fun getStyleableId() = R.styleable.CustomMultiSelect

    override fun initDataFromStyleable(a: TypedArray) {
        // Title and isMultiSelect are
        // required attributes, and a missing one throws a NullPointerException.
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)
        isMultiSelect = a.getString(R.styleable.CustomMultiSelect_csMultiIsMultiSelect)!!
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)
        iconStart = a.getDrawable(R.styleable.CustomMultiSelect_csMultiIconStart)
        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        tv_title_custom_multi.text = title
        tv_required_multi.visibility =  View.GONE

        // A required field gets " *" after its hint, so "Place" becomes "Place *". A null or empty
        // hint leaves the hint from the layout unchanged.
        if (!textHintMulti.isNullOrEmpty()) {
            if (isRequired)
                edt_multi.hint = "$textHintMulti *"
            else
                edt_multi.hint = textHintMulti
        }

        setMultiEnabled(isEnable)

        // The listener is force-unwrapped, so a click with non-blank text and no listener set
        // throws a NullPointerException.
        img_done.setOnClickListener {
            val textInput = edt_multi.text.toString().trim()
            if (textInput.isNotEmpty()) {
                onSelectItemListener!!.onAddPlace(textInput)
            } else  Toast.makeText(context, "Vui lòng chọn dịa điểm công tác", Toast.LENGTH_LONG).show()
        }
        // The start icon is shown only when the attribute supplied a drawable; otherwise it is
        // removed from the layout.
        if (iconStart != null) {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(iconStart)
        } else img_start.visibility = View.GONE

        ln_top_custom.visibility = View.GONE
    }

    fun setIsCheckSelectable(value: Boolean) {
        isCheckSelectable = value
    }

    fun setRequired(isRequired: Boolean) {
        ln_top_custom.visibility = View.GONE
    }

    fun setTvMulti(name: String) {
        edt_multi.hint = name.trim()
    }


    /**
     * The JVM name avoids a clash with the explicit getEdtMulti method, which the property getter
     * would otherwise also compile to.
     */
    val edtMulti: AppCompatEditText @JvmName("edtMultiOf") get() = getEdtMulti()

    fun getEdtMulti() : AppCompatEditText{ return  edt_multi}

    fun setMultiTitle(title: String) {
        tv_title_custom_multi.text = title.trim()
    }

    fun setMultiSelected(isMultiSelect: Boolean) {
        this.isMultiSelect = if (isMultiSelect) "1" else "0"
    }


    fun setDepartmentType(departType: String) {
        this.departType = departType
    }


    fun setDepartmentId(id: Int) {
        departmentId = id
    }


    fun setListDepartmentId(listDepartmentId: String) {
        this.listDepartmentId = listDepartmentId
    }

    fun setTaskId(id: Int) {
        taskId = id
    }


    fun setIsShowEmail(isShow: Boolean) {
        isShowEmail = isShow
    }

    fun setVisibilityDoneButton(isShowDoneButton: Boolean) {
        if (isShowDoneButton)
            img_done.show()
        else
            img_done.hide()
    }

    fun setIconStart(iconStart: Drawable) {
        img_start.setImageDrawable(iconStart)
    }

    fun setMultiEnabled(isMultiEnabled: Boolean) {
        edt_multi.isEnabled = isMultiEnabled
        if (isMultiEnabled) {
            ln_custom_multi.isEnabled = true
            ln_custom_multi.background =
                ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
        } else {
            ln_custom_multi.isEnabled = false
            ln_custom_multi.background =
                ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white_disable)
        }
    }

    /**
     * The field is rewritten with the joined names, and the cursor is moved to the end of that
     * text.
     */
    fun setMutiListItem(multiItemList: MutableList<Contact>) {
        this.multiItemList = multiItemList
        setText(multiItemList)
        edt_multi.setSelection(edt_multi.text!!.length)
    }

    /**
     * Duplicates are detected with Contact equality, not by id. The typed search text is cleared,
     * but the selected names are not written back into the field.
     */
    fun addContactSelected(contact: Contact) {

        if (multiItemList.contains(contact)) return
        edt_multi.setText("")
        multiItemList.add(contact)
    }

    /**
     * Empties the current list object and puts the one contact into it, so references obtained
     * from the getters still see the change.
     */
    fun addSingleContact(contact: Contact) {
        multiItemList.clear()
        multiItemList.add(contact)
    }

    /**
     * The loop walks backwards so that removeAt does not shift entries that have not been checked
     * yet. Every entry whose id equals the contact's id is removed, not only the first.
     */
    fun removeContactSelected(contact: Contact) {
        if (multiItemList.isEmpty()) return
        for (i in multiItemList.size - 1 downTo 0) {
            if (multiItemList[i].id == contact.id)
                multiItemList.removeAt(i)
        }
    }

    /**
     * Only the executors property is set; multiItemList and the field text stay as they are.
     */
    fun setMutiListItemId(items: List<Int>?) {
        executors = items

    }

    fun getMultiListItem(): MutableList<Contact> {
        return multiItemList
    }

    /**
     * The selection is emptied, and msg replaces whatever text the field showed.
     */
    fun clearMultiSelected(msg: String) {
        multiItemList.clear()
        edt_multi.setText(msg)
    }

    fun setTextHint(text: String) {
        edt_multi.hint = text
    }

    fun setTextColor(color: Int) {
        edt_multi.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTotalLevel(total: Int) {
        totalLevel = total
    }

    fun setToDate(toDate: String) {
        this.toDate = toDate
    }

    fun setFromDate(fromDate: String) {
        this.fromDate = fromDate
    }

    /**
     * Local contacts contribute name and others contribute fullName, with ", " after every entry
     * except the last. For example, [local "An", remote "Binh"] gives "An, Binh". An empty list
     * clears the field.
     */
    private fun setText(list: List<Contact>) {
        var names = StringBuilder()
        list.forEachIndexed { i, item ->
            if (item.isLocalContact) {
                if (i == list.lastIndex)
                    names.append(item.name)
                else names.append("${item.name}, ")
            } else {
                if (i == list.lastIndex)
                    names.append(item.fullName)
                else names.append("${item.fullName}, ")
            }
        }

        if (names.isEmpty())
            edt_multi.setText("")
        else edt_multi.setText(names.toString())
    }

    /**
     * Contacts with a null id are skipped, so the result can be shorter than the selection.
     */
    fun getListMultiSelectedId(): List<Int> {
        val result: MutableList<Int> = mutableListOf()
        for (item in multiItemList) {
            item.id?.let {
                result.add(it)
            }
        }
        return result
    }

    fun getMultiExecutorList(): List<Contact> {
        return multiItemList
    }

    /**
     * An empty selection throws IndexOutOfBoundsException inside the try, and that becomes "".
     */
    fun getMultiSelectedId(): String {
        return try {
            val selectedId = multiItemList[0].id
            selectedId.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns -1 when the selection is empty or when the first contact's id is null; in both cases
     * the thrown exception is caught.
     */
    fun getSelectedId(): Int {
        return try {
            multiItemList[0].id!!
        } catch (e: Exception) {
            return -1
        }
    }

    /**
     * Contacts without an email are skipped.
     */
    fun getListEmail(): List<String> {
        val result: MutableList<String> = mutableListOf()
        for (item in multiItemList) {
            item.email?.let {
                result.add(it)
            }
        }
        return result
    }

    fun getTextMulti(): String {
        return edt_multi.text.toString()
    }

    // Returns the last comma-separated entry of the input, trimmed
    fun getTextSearch() : String {
        var rs = ""
        // split always yields at least one element, so the text "a, b, c " gives "c", and an empty
        // field gives "".
        val listStr = edt_multi.text.toString().trim().split(',')
        listStr.apply {
            if (isNotEmpty()) {
                rs = listStr[listStr.size - 1].trim()
            }
        }
        return rs
    }

    /**
     * Makes the trailing icon visible and swaps in the add image; setImgDoneYes swaps back to the
     * done image.
     */
    fun setImgAdd() {
        img_done.show()
        img_done.setImageResource(R.drawable.ic_add_blue)

    }

    fun hideIconEnd() {
        img_done.hide()
    }

    fun setImgDoneYes() {
        img_done.setImageResource(R.drawable.ic_done)
    }

    interface OnSelectItemListener {
        /**
         * The body is empty by default, so implementers may leave the method out.
         */
        fun onAddPlace(textInput: String) {}
    }
}
