/*
 * A custom layout that keeps a list of selected Contact entries and shows them as comma-joined
 * text in an edit field. Its fields are filled from the CustomMultiSelect XML attributes in
 * initDataFromStyleable, and then by setters. updateUI applies them to the views. showDialog packs
 * this state into a Bundle, shows a MultiSelectExecutorDialog from a fragment manager chosen by
 * the host activity's type, and on a result tells onSelectItemListener and re-renders. The getters
 * near the end read ids, emails or text from multiItemList, the one selection list that every
 * method shares.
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
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.utils.ext.hide
import com.utils.ext.show

import kotlinx.android.synthetic.main.item_custom_multi_executor.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.ui.assign.AssignActivity
import pm.baoviet.office.ui.assign_group.AssignGroupActivity
import pm.baoviet.office.ui.demo.DemoActivity
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorDialog
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.TaskGroupActivity

/**
 * The constructor takes a non-null AttributeSet, so the view is built from layout XML that carries
 * the CustomMultiSelect attributes.
 */
class CustomMultiExecutorSelect(context: Context, attributeSet: AttributeSet) : BaseCustomLayout(context, attributeSet) {

    private var title: String = ""
    /**
     * Sent to the dialog under "departmentType" unless setDepartmentType replaces it.
     */
    private var departType: String = "COMPANY"
    /**
     * This -1 default and the one for taskId are sent unchanged to the dialog when no setter has
     * run.
     */
    private var departmentId: Int = -1
    private var taskId: Int = -1
    private var listDepartmentId: String = ""
    private var isRequired: Boolean = true
    private var isEnable = true
    private var textHintMulti: String? = ""
    /**
     * The current selection. setMutiListItem stores the caller's list reference rather than a
     * copy, so later changes the caller makes to that list show up in the getters.
     */
    private var multiItemList: MutableList<Contact> = mutableListOf()

    // "1" for multi selection, "0" for single selection
    lateinit var isMultiSelect: String
    private var isCheckSelectable = false
    private var isShowEmail: Boolean = false
    private var fromDate: String = ""
    private var toDate: String = ""
    private var totalLevel: Int = -1
    var taskType: String = ""
    var assignedByUserId: String = ""
    var executors: List<Int>? = null
    private val gson: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()!!
    private var iconStart: Drawable? = null

    var onSelectItemListener: OnSelectItemListener? = null

    /**
     * The explicit JVM name stops this method clashing with the setter Kotlin generates for the
     * onSelectItemListener property.
     */
    @JvmName("setOnSelectItemListenerOf")
    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        onSelectItemListener = listener
    }

    /**
     * Each method has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface OnSelectItemListener {
        fun onDismissDialogListener() {}

        fun onDoneAction() {}

        fun onSelectMultiItem(multiItemList: MutableList<Contact>) {}
        fun onSelectSingleItem(multiItem: Contact?) {}
    }

    override fun getLayoutId(): Int {
        return R.layout.item_custom_multi_executor
    }

    /**
     * The hint gets " *" only when it is non-empty and required. For example, hint "Executor" with
     * isRequired true becomes "Executor *", and a null or empty hint leaves the existing hint
     * untouched.
     */
    override fun updateUI() {
        tv_title_custom_multi.text = title

        // The separate required marker is always hidden, so the hint asterisk is the only required
        // indicator.
        tv_required_multi.visibility = View.GONE

        if (!textHintMulti.isNullOrEmpty()) {
            if (isRequired) {
                edt_multi.hint = "$textHintMulti *"
            } else {
                edt_multi.hint = textHintMulti
            }
        }

        setMultiEnabled(isEnable)

        img_done.setOnClickListener { onSelectItemListener!!.onDoneAction() }

        // iconStart comes only from the csMultiIconStart attribute; with no drawable the start
        // image is hidden.
        if (iconStart != null) {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(iconStart)
        } else {
            img_start.visibility = View.GONE
        }

        ln_top_custom.visibility = GONE
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomMultiSelect
    }

    /**
     * Sent to the dialog as IS_SHOW_CHECK.
     */
    fun setIsCheckSelectable(isCheckSelectable: Boolean) {
        this.isCheckSelectable = isCheckSelectable
    }

    fun setRequired(required: Boolean) {
        ln_top_custom.visibility = GONE
    }

    fun setTvMulti(name: String) {
        edt_multi.hint = name.trim()
    }

    /**
     * The JVM name avoids a clash with the explicit getEdtMulti function, which returns the same
     * view.
     */
    val edtMulti: AppCompatEditText @JvmName("edtMultiOf") get() = getEdtMulti()

    fun getEdtMulti(): AppCompatEditText {
        return edt_multi
    }

    fun setMultiTitle(title: String) {
        tv_title_custom_multi.text = title.trim()
    }

    @JvmName("setMultiSelectOf")
    fun setMultiSelect(isMultiSelect: String) {
        this.isMultiSelect = isMultiSelect
    }

    /**
     * Boolean form of setMultiSelect. showDialog and the dialog callback compare the stored string
     * against "1", so true maps to "1" and false to "0".
     */
    fun setMultiSelected(isMultiSelect: Boolean) {
        this.isMultiSelect = if (isMultiSelect) "1" else "0"
    }

    fun setDepartmentType(departType: String) {
        this.departType = departType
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

    fun setIsShowEmail(isShowEmail: Boolean) {
        this.isShowEmail = isShowEmail
    }

    fun setVisibilityDoneButton(isShowDoneButton: Boolean) {
        if (isShowDoneButton) {
            img_done.show()
        } else {
            img_done.hide()
        }
    }

    /**
     * Sets the image directly, without changing img_start visibility or the iconStart field.
     */
    fun setIconStart(iconStart: Drawable) {
        img_start.setImageDrawable(iconStart)
    }

    /**
     * The csMultiTitle and csMultiIsMultiSelect attributes must be present, because the !! throws
     * on null. This is also where the lateinit isMultiSelect first receives a value, so reading it
     * earlier throws.
     */
    override fun initDataFromStyleable(a: TypedArray) {
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)
        isMultiSelect = a.getString(R.styleable.CustomMultiSelect_csMultiIsMultiSelect)!!
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)
        iconStart = a.getDrawable(R.styleable.CustomMultiSelect_csMultiIconStart)

        super.initDataFromStyleable(a)
    }

    /**
     * Enables or disables both the edit field and its container, and swaps the container
     * background to the matching enabled or disabled drawable.
     */
    fun setMultiEnabled(enabled: Boolean) {
        edt_multi.isEnabled = enabled
        if (enabled) {
            ln_custom_multi.isEnabled = true
            ln_custom_multi.background = ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
        } else {
            ln_custom_multi.isEnabled = false
            ln_custom_multi.background = ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white_disable)
        }
    }

    /**
     * Replaces the selection, renders it through setText, then moves the cursor to the end of the
     * rendered text.
     */
    fun setMutiListItem(multiItemList: MutableList<Contact>) {
        this.multiItemList = multiItemList
        setText(multiItemList)

        edt_multi.setSelection(edt_multi.text!!.length)
    }

    /**
     * Duplicates are skipped by Contact equality. The visible text is cleared but not re-rendered,
     * so the field stays empty until setMutiListItem runs.
     */
    fun addContactSelected(contact: Contact) {
        if (multiItemList.contains(contact)) return
        edt_multi.setText("")
        multiItemList.add(contact)
    }

    /**
     * Single-selection form: the list always ends with exactly this one contact.
     */
    fun addSingleContact(contact: Contact) {
        multiItemList.clear()
        multiItemList.add(contact)
    }

    /**
     * Iterates from the end so that removeAt does not shift indices still to be visited. It
     * matches by id, so every entry sharing the id goes; for example, ids [3, 5, 3] minus 3 leaves
     * [5].
     */
    fun removeContactSelected(contact: Contact) {
        if (multiItemList.isNotEmpty()) {
            for (i in multiItemList.indices.reversed()) {
                if (multiItemList[i].id == contact.id) multiItemList.removeAt(i)
            }
        }
    }

    fun setMutiListItemId(executors: List<Int>?) {
        this.executors = executors
    }

    fun getMultiListItem(): MutableList<Contact> {
        return multiItemList
    }

    /**
     * Empties the selection and shows msg in the field instead of contact names.
     */
    fun clearMultiSelected(msg: String) {
        multiItemList.clear()
        edt_multi.setText(msg)
    }

    fun setTextHint(text: String) {
        edt_multi.hint = text
    }

    fun setTextColor(colorId: Int) {
        edt_multi.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setToDate(toDate: String) {
        this.toDate = toDate
    }

    fun setFromDate(fromDate: String) {
        this.fromDate = fromDate
    }

    /**
     * Every value in the Bundle is read when the dialog opens, so setters must run before this for
     * their values to reach it. MULTI_SELECT is true only when isMultiSelect is "1".
     */
    private fun showDialog() {
        val multiSelectExecutorDialog = MultiSelectExecutorDialog()
        val bundle = Bundle()
        bundle.putBoolean("MULTI_SELECT", isMultiSelect == "1")
        bundle.putString("departmentType", departType)
        bundle.putString("fromDate", fromDate)
        bundle.putString("toDate", toDate)
        bundle.putInt("DEPARTMENT_ID", departmentId)
        bundle.putBoolean("IS_SHOW_CHECK", isCheckSelectable)
        bundle.putInt("TOTAL_LEVEL", totalLevel)
        bundle.putInt("taskId", taskId)
        bundle.putBoolean("IS_SHOW_EMAIL", isShowEmail)
        bundle.putString("LIST_DEPARTMENT_ID", listDepartmentId)
        bundle.putString("assignedByUserId", assignedByUserId)
        bundle.putString("taskType", taskType)
        bundle.putString("MULTI_LIST_ITEM", gson.toJson(multiItemList))
        multiSelectExecutorDialog.arguments = bundle
        multiSelectExecutorDialog.isCancelable = false
        // The cast throws if the view's context is not an Activity.
        val activity = context as Activity
        // The checks are independent, and an activity of none of these types shows no dialog. Most
        // branches need a fragment inside the named container, because findFragmentById is forced
        // with !!.
        if (activity is AssignActivity) {
            multiSelectExecutorDialog.show(
                activity.supportFragmentManager.findFragmentById(R.id.container_giao_viec)!!.childFragmentManager,
                "f"
            )
        }
        if (activity is TaskActivity) {
            multiSelectExecutorDialog.show(
                activity.supportFragmentManager.findFragmentById(R.id.container_task)!!.childFragmentManager,
                "f"
            )
        }
        if (activity is DetailTaskActivity) {
            multiSelectExecutorDialog.show(
                activity.supportFragmentManager.findFragmentById(R.id.container_detail)!!.childFragmentManager,
                "f"
            )
        }
        // This activity shows the dialog from its own fragment manager, not from a child fragment.
        if (activity is DemoActivity) {
            multiSelectExecutorDialog.show(activity.supportFragmentManager, "f")
        }
        if (activity is AssignGroupActivity) {
            multiSelectExecutorDialog.show(
                activity.supportFragmentManager.findFragmentById(R.id.container_giao_viec)!!.childFragmentManager,
                "f"
            )
        }
        if (activity is TaskGroupActivity) {
            multiSelectExecutorDialog.show(
                activity.supportFragmentManager.findFragmentById(R.id.container_task)!!.childFragmentManager,
                "f"
            )
        }
        multiSelectExecutorDialog.setOnMultiSelectedItemListener(object :
            MultiSelectExecutorDialog.OnMultiSelectedItemListener {
            override fun onMultiSelectedItem(multiItemList: List<Contact>) {
                // In single mode only the first returned contact is reported, or null when the
                // result is empty. Either way the selection is then replaced and re-rendered.
                if (isMultiSelect == "1") {
                    onSelectItemListener?.onSelectMultiItem(multiItemList.toMutableList())
                } else {
                    if (multiItemList.isNotEmpty()) {
                        onSelectItemListener?.onSelectSingleItem(multiItemList[0])
                    } else {
                        onSelectItemListener?.onSelectSingleItem(null)
                    }
                }

                // Stores a copy of the dialog's list, so later changes the dialog makes to its own
                // list do not reach this view.
                setMutiListItem(multiItemList.toMutableList())
            }

            // Both dismissal paths notify onDismissDialogListener. On an exception the stack trace
            // is printed and the call is made once more, and a second exception propagates.
            override fun onSelect() {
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
     * Local contacts show name and others show fullName, separated by ", " except after the last.
     * For example, a local contact "X" followed by a non-local "Y" renders "X, Y", and an empty
     * list renders "".
     */
    private fun setText(multiItemList: MutableList<Contact>) {
        val stringBuilder = StringBuilder()
        multiItemList.forEachIndexed { index, contact ->
            if (contact.isLocalContact) {
                if (index == multiItemList.lastIndex) {
                    stringBuilder.append(contact.name)
                } else {
                    stringBuilder.append("${contact.name}, ")
                }
            } else {
                if (index == multiItemList.lastIndex) {
                    stringBuilder.append(contact.fullName)
                } else {
                    stringBuilder.append("${contact.fullName}, ")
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
     * Contacts with a null id are left out, so the result can be shorter than the selection.
     */
    fun getListMultiSelectedId(): List<Int> {
        val lstId = mutableListOf<Int>()
        for (contact in multiItemList) {
            contact.id?.let { lstId.add(it) }
        }
        return lstId
    }

    fun getMultiExecutorList(): List<Contact> = multiItemList

    /**
     * Returns the first contact's id as text. An empty selection throws inside the try and yields
     * "", and a null id yields "null".
     */
    fun getMultiSelectedId(): String{
        return try {
            "${multiItemList[0].id}"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns -1 both for an empty selection and for a first contact with a null id.
     */
    fun getSelectedId(): Int {
        return try {
            multiItemList[0].id ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Contacts without an email are skipped.
     */
    fun getListEmail(): List<String> {
        val lstEmail = mutableListOf<String>()
        for (contact in multiItemList) {
            contact.email?.let { lstEmail.add(it) }
        }
        return lstEmail
    }

    fun getTextMulti(): String {
        return edt_multi.text.toString()
    }

    // Returns the last comma-separated segment of the entered text
    val textSearch: String @JvmName("textSearchOf") get() = getTextSearch()

    /**
     * For example, "A, B, ca " splits into ["A", " B", " ca"] and returns "ca". split always
     * returns at least one element, so empty text gives "".
     */
    fun getTextSearch(): String {
        val listStr = edt_multi.text.toString().trim().split(",")
        return if (listStr.isEmpty()) "" else listStr.last().trim()
    }

    /**
     * Shows the drop icon on the done button; setImgDoneYes swaps it back to the done icon.
     */
    fun setImgDoneDrop() {
        img_done.setImageResource(R.drawable.ic_drop_custom)
    }

    fun setImgDoneYes() {
        img_done.setImageResource(R.drawable.ic_done)
    }
}
