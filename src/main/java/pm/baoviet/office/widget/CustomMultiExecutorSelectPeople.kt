/*
 * Shows a set of chosen contacts as comma-joined text in an edit field, and builds a selection
 * dialog seeded with that set. Styled attributes supply the title, hint, required flag, enabled
 * state and start icon, and updateUI applies them to the inflated views. Callers set filter values
 * such as department, task, dates and level through setters, and showDialog packs them into the
 * dialog's arguments along with the current list as JSON. When the dialog returns a result, the
 * view forwards it to onSelectItemListener as one contact or as a list, depending on
 * isMultiSelect. It then replaces multiItemList and the shown text, and the getters derive ids,
 * emails and search text from that list and the field.
 */
package pm.baoviet.office.widget

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.base.BaseCustomLayout
import com.google.gson.GsonBuilder
import com.utils.ext.hide
import com.utils.ext.show

import kotlinx.android.synthetic.main.item_custom_multi_executor_people.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.ui.assign.AssignActivity
import pm.baoviet.office.ui.assign_group.AssignGroupActivity
import pm.baoviet.office.ui.demo.DemoActivity
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorDialog
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.TaskGroupActivity

class CustomMultiExecutorSelectPeople(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {

    /**
     * Only fields marked with Gson's Expose annotation are written, and dates use this fixed
     * pattern. showDialog uses it to serialize multiItemList into MULTI_LIST_ITEM.
     */
    private val gson =
        GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()!!
    var onSelectItemListener: OnSelectItemListener? = null

    /**
     * The JVM name is changed because the onSelectItemListener property already generates a setter
     * with this exact signature, and the two would clash.
     */
    @JvmName("setOnSelectItemListenerOf")
    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        onSelectItemListener = listener
    }
    private var title = ""
    /**
     * These defaults ("COMPANY", -1, empty strings) are sent to the dialog unchanged unless the
     * matching setter is called first.
     */
    private var departType = "COMPANY"
    private var departmentId = -1
    private var taskId = -1
    private var listDepartmentId = ""
    /**
     * "1" means multi-select, and any other value means single-select. It must be set, from the
     * attribute or setMultiSelected, before showDialog reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var isMultiSelect: String
    private var isCheckSelectable: Boolean = false
    private var isShowEmail: Boolean = false
    private var isRequired = true
    private var isEnable = true
    private var iconStart: Drawable? = null
    /**
     * Holds ids given through setMutiListItemId. It is separate from multiItemList, which is what
     * every getter here reads.
     */
    var executors: MutableList<Int>? = null
    private var textHintMulti: String? = ""
    /**
     * Holds the current selection. setMutiListItem stores the caller's list object itself, and
     * getMultiListItem returns it as is, so changes made on either side are shared.
     */
    private var multiItemList = mutableListOf<Contact>()
    private var totalLevel = -1
    private var fromDate = ""
    private var toDate = ""
    var taskType: String = ""
    var assignedByUserId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.item_custom_multi_executor_people
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomMultiSelect
    }

    override fun initDataFromStyleable(a: TypedArray) {
        // The title and
        // multi-select attributes are mandatory: a missing one throws here on the !!.
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!
        // Both flags default to true when the attribute is absent.
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)
        isMultiSelect = a.getString(R.styleable.CustomMultiSelect_csMultiIsMultiSelect)!!
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)
        iconStart = a.getDrawable(R.styleable.CustomMultiSelect_csMultiIconStart)

        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        tv_title_custom_multi.text = title
        // The separate required marker stays hidden. Being required is shown instead by an
        // asterisk on the hint.
        tv_required_multi.visibility = GONE

        // For example, hint "Executor" with isRequired gives "Executor *". A null or empty hint
        // leaves the layout's hint untouched.
        if (textHintMulti?.isNotEmpty() == true) if (isRequired) edt_multi.hint =
            "$textHintMulti *" else edt_multi.hint = textHintMulti
        setMultiEnabled(isEnable)

        // The listener is dereferenced with !!, so a tap before onSelectItemListener is set throws
        // NullPointerException.
        img_done.setOnClickListener {
            onSelectItemListener!!.onDoneAction()
        }
        if (iconStart != null) {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(iconStart)
        } else {
            img_start.visibility = View.GONE
        }
        ln_top_custom.visibility = View.GONE
    }

    fun setIsCheckSelectable(checkSelectable: Boolean) {
        isCheckSelectable = checkSelectable
    }

    // The flag is not stored; the top row is always hidden.
    fun setRequired(isRequired: Boolean) {
        ln_top_custom.visibility = View.GONE
    }

    /**
     * Sets the trimmed hint, not the field's text.
     */
    fun setTvMulti(name: String) {
        edt_multi.hint = name.trim()
    }

    /**
     * The JVM name avoids a clash with the explicit getEdtMulti function, which has the same
     * getter signature.
     */
    val edtMulti: AppCompatEditText @JvmName("edtMultiOf") get() = getEdtMulti()

    fun getEdtMulti() : AppCompatEditText{
        return edt_multi
    }

    fun setMultiTitle(title: String) {
        tv_title_custom_multi.text = title.trim()
    }

    fun setMultiSelected(isSelect: Boolean) {
        isMultiSelect = if (isSelect) "1" else "0"
    }

    fun setDepartmentType(departmentType: String) {
        departType = departmentType
    }

    fun setDepartmentId(departmentId: Int) {
        this.departmentId = departmentId
    }

    fun setListDepartmentId(listDepartmentId: String) {
        this.listDepartmentId = listDepartmentId
    }

    fun setTaskId(taskId: Int) {
        this.taskId = taskId
    }

    fun setIsShowEmail(isShow: Boolean) {
        this.isShowEmail = isShow
    }

    fun setVisibilityDoneButton(isShow: Boolean) {
        if (isShow) img_done.show() else img_done.hide()
    }

    fun setIconStart(icon: Drawable) {
        img_start.setImageDrawable(icon)
    }

    /**
     * Besides enabling or disabling, this swaps the row background between the normal and the
     * disabled drawable.
     */
    fun setMultiEnabled(isEnable: Boolean) {
        edt_multi.isEnabled = isEnable
        if (isEnable) {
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
     * After the text is rebuilt from the new list, the cursor is moved to the end of it.
     */
    fun setMutiListItem(itemList: MutableList<Contact>) {
        multiItemList = itemList
        setText(multiItemList)
        edt_multi.setSelection(edt_multi.text!!.length)
    }

    /**
     * Duplicates are detected by contains, which relies on Contact equality. The field is cleared
     * but not rebuilt, so the new contact only appears after setMutiListItem.
     */
    fun addContactSelected(contact: Contact) {
        if (multiItemList.contains(contact)) {
            return
        } else {
            edt_multi.setText("")
            multiItemList.add(contact)
        }
    }

    /**
     * Replaces the whole selection with one contact, without updating the field's text.
     */
    fun addSingleContact(contact: Contact) {
        multiItemList.clear()
        multiItemList.add(contact)
    }

    /**
     * Matches by id, walking backwards so removeAt does not shift entries not yet visited. Every
     * entry with that id is removed, including repeats.
     */
    fun removeContactSelected(contact: Contact) {
        if (multiItemList.isNotEmpty()) {
            for (i in multiItemList.size - 1 downTo 0) {
                if (multiItemList[i].id == contact.id) {
                    multiItemList.removeAt(i)
                }
            }
        }
    }

    fun setMutiListItemId(itemList: MutableList<Int>?) {
        executors = itemList
    }

    fun getMultiListItem(): MutableList<Contact> {
        return multiItemList
    }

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

    fun setTotalLevel(level: Int) {
        totalLevel = level
    }

    fun setToDate(date: String) {
        toDate = date
    }

    fun setFromDate(date: String) {
        fromDate = date
    }

    private fun showDialog() {
        val dialog = MultiSelectExecutorDialog()
        val bd = Bundle()
        // The flag is true only when isMultiSelect is exactly "1".
        bd.putBoolean("MULTI_SELECT", isMultiSelect == "1")
        bd.putString("departmentType", departType)
        bd.putString("fromDate", fromDate)
        bd.putString("toDate", toDate)
        bd.putInt("DEPARTMENT_ID", departmentId)
        bd.putBoolean("IS_SHOW_CHECK", isCheckSelectable)
        bd.putInt("TOTAL_LEVEL", totalLevel)
        bd.putInt("taskId", taskId)
        bd.putBoolean("IS_SHOW_EMAIL", isShowEmail)
        bd.putString("LIST_DEPARTMENT_ID", listDepartmentId)
        bd.putString("assignedByUserId", assignedByUserId)
        bd.putString("taskType", taskType)
        // Only Expose-annotated Contact fields end up in this JSON.
        bd.putString(
            "MULTI_LIST_ITEM",
            gson.toJson(multiItemList)
        )
        dialog.arguments = bd
        dialog.isCancelable = false
        // The cast throws ClassCastException when the view's context is not an Activity.
        val context = this.context as Activity

        // The dialog is hosted by the fragment in the container of the screen that holds this view.
        if (context is AssignActivity) {
            // findFragmentById returns null when the container holds no fragment, and the !! then
            // throws. An activity type not listed here gets no dialog, but the listener below is
            // still attached.
            val fm = context.supportFragmentManager.findFragmentById(R.id.container_giao_viec)
            dialog.show(fm!!.childFragmentManager, "f")
        }

        if (context is TaskActivity) {
            val fm = context.supportFragmentManager.findFragmentById(R.id.container_task)
            dialog.show(fm!!.childFragmentManager, "f")
        }

        if (context is DetailTaskActivity) {
            val fm = context.supportFragmentManager.findFragmentById(R.id.container_detail)
            dialog.show(fm!!.childFragmentManager, "f")
        }

        // Here the dialog goes straight onto the activity's own fragment manager rather than a
        // child manager.
        if (context is DemoActivity) {
            dialog.show(context.supportFragmentManager, "f")
        }

        if (context is AssignGroupActivity) {
            val fm = context.supportFragmentManager.findFragmentById(R.id.container_giao_viec)
            dialog.show(fm!!.childFragmentManager, "f")
        }

        if (context is TaskGroupActivity) {
            val fm = context.supportFragmentManager.findFragmentById(R.id.container_task)
            dialog.show(fm!!.childFragmentManager, "f")
        }

        dialog.setOnMultiSelectedItemListener(object :
            MultiSelectExecutorDialog.OnMultiSelectedItemListener {
            override fun onMultiSelectedItem(list: List<Contact>) {
                // In single mode only the first entry is forwarded: a result of [A, B] sends A,
                // and an empty result sends null. In both modes the full result is then copied
                // into a new ArrayList and displayed.
                if (isMultiSelect == "1") {
                    onSelectItemListener?.onSelectMultiItem(list)
                } else {
                    if (list.isNotEmpty()) {
                        onSelectItemListener?.onSelectSingleItem(list[0])
                    } else {
                        onSelectItemListener?.onSelectSingleItem(null)
                    }
                }
                setMutiListItem(ArrayList(list))
            }

            override fun onSelect() {
                // Confirm and cancel both route to onDismissDialogListener. If it throws, the
                // stack trace is printed and it is called once more, and a second exception
                // propagates.
                try {
                    onSelectItemListener?.onDismissDialogListener()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onSelectItemListener?.onDismissDialogListener()
                }
            }

            override fun onCancel() {
                try {
                    onSelectItemListener?.onDismissDialogListener()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onSelectItemListener?.onDismissDialogListener()
                }
            }
        })
    }

    /**
     * Local contacts show name and all others show fullName, joined by ", " with nothing after the
     * last one. For example, a local "An" followed by a remote "Binh Tran" gives "An, Binh Tran".
     * A null name is appended as the text "null".
     */
    private fun setText(multiItemList: MutableList<Contact>) {
        val stringBuilder = StringBuilder()
        multiItemList.forEachIndexed { index, contact ->
            if (contact.isLocalContact) {
                if (index != multiItemList.lastIndex) {
                    stringBuilder.append("${contact.name}, ")
                } else {
                    stringBuilder.append(contact.name)
                }
            } else {
                if (index != multiItemList.lastIndex) {
                    stringBuilder.append("${contact.fullName}, ")
                } else {
                    stringBuilder.append(contact.fullName)
                }
            }
        }
        if (stringBuilder.isEmpty()) {
            edt_multi.setText("")
        } else {
            edt_multi.setText(stringBuilder.toString())
        }
    }

    /**
     * Contacts with a null id are skipped, so the result can be shorter than the selection.
     */
    fun getListMultiSelectedId(): MutableList<Int> {
        val list = mutableListOf<Int>()
        multiItemList.forEach {
            it.id?.let { it1 -> list.add(it1) }
        }
        return list
    }

    fun getMultiExecutorList(): MutableList<Contact> {
        return multiItemList
    }

    /**
     * An empty list raises IndexOutOfBoundsException, which is caught and yields "". A null id
     * yields the string "null".
     */
    fun getMultiSelectedId(): String {
        try {
            return multiItemList[0].id.toString()
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Returns -1 when the list is empty or the first id is null, since the !! failure is caught.
     */
    fun getSelectedId(): Int {
        try {
            return multiItemList[0].id!!
        } catch (e: Exception) {
        }
        return -1
    }

    /**
     * Contacts without an email are skipped.
     */
    fun getListEmail(): MutableList<String> {
        val list = mutableListOf<String>()
        multiItemList.forEach {
            it.email?.let { it1 -> list.add(it1) }
        }
        return list
    }

    fun getTextMulti(): String {
        return edt_multi.text.toString()
    }

    /**
     * The JVM name avoids a clash with the explicit getTextSearch function.
     */
    val textSearch: String @JvmName("textSearchOf") get() = getTextSearch()

    /**
     * Returns the last comma-separated segment of the field, trimmed. "An, Binh, Tr" gives "Tr",
     * and "An, " trims to "An," and gives "". split always returns at least one element, so an
     * empty field gives "".
     */
    fun getTextSearch(): String {
        val text = edt_multi.text.toString()
        var textSearch = ""
        val listSearch = text.trim().split(",")
        if (listSearch.isNotEmpty()) {
            textSearch = listSearch[listSearch.size - 1].trim()
        }
        return textSearch
    }

    /**
     * Switches the done icon to the drop-down image, and setImgDoneYes switches it back to the
     * check image.
     */
    fun setImgDoneDrop() {
        img_done.setImageResource(R.drawable.ic_drop_custom)
    }

    fun setImgDoneYes() {
        img_done.setImageResource(R.drawable.ic_done)
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * needs.
     */
    interface OnSelectItemListener {
        fun onSelectSingleItem(multiItem: Contact?) {}
        fun onSelectMultiItem(multiItemList: List<Contact>) {}
        fun onDoneAction() {}
        fun onDismissDialogListener() {}
    }
}
