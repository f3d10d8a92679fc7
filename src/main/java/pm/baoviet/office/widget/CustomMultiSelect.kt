/*
 * A custom layout that shows a title, an optional start icon and a text field listing the names of
 * the chosen MultiItem entries, and opens a MultiSelectDialog when that field is tapped. Settings
 * come from XML attributes in initDataFromStyleable and from setters that only store filter values
 * such as department, dates, task, level and user. showDialog packs those values, plus the current
 * selection as JSON, into the dialog's arguments. When the dialog reports a result, the view
 * passes it to onSelectItemListener and then stores it with setMutiListItem, which rewrites the
 * shown text. The getters all read multiItemList, so they reflect the last selection or the last
 * list a caller set.
 */
package pm.baoviet.office.widget

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.base.BaseCustomLayout
import com.google.gson.GsonBuilder

import kotlinx.android.synthetic.main.item_custom_multi.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.ui.assign.AssignActivity
import pm.baoviet.office.ui.assign_group.AssignGroupActivity
import pm.baoviet.office.ui.demo.DemoActivity
import pm.baoviet.office.ui.dialog.multiselect.MultiSelectDialog
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.TaskGroupActivity
import pm.baoviet.office.utils.clickWithDebounce

class CustomMultiSelect(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(
        context,
        attributeSet
    ) {
    private val gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .create()
    private var title = ""
    private var iconStart: Drawable? = null
    private var isShowEmail = false
    private var isCheckSelectable = false
    /**
     * Department scope sent to the dialog unless setDepartmentType or departmentType replaces it.
     */
    private var departType = "COMPANY"
    /**
     * These -1 defaults are put into the dialog bundle unchanged when no setter was called.
     */
    private var departmentId: Int = -1
    private var taskId: Int = -1
    /**
     * The JvmName on the generated setter keeps it from clashing on the JVM with the explicit
     * setListDepartmentId(String) function below; the other renamed accessors do the same for
     * their setX functions.
     */
    @set:JvmName("setListDepartmentIdTo")
    var listDepartmentId: String = ""
    /**
     * Assigning this runs setRequired, which only hides tv_required_multi; the visible required
     * mark is the " *" suffix that updateUI adds to the hint.
     */
    @set:JvmName("setRequiredFlag")
    var isRequired = true
        set(value) { field = value; setRequired(value) }
    private var isEnable = true
    /**
     * "1" means multi-select and any other value means single-select. Reading it before
     * initDataFromStyleable or a setter has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var isMultiSelect: String
    private var textHintMulti: String? = ""
    /**
     * The current selection. setMutiListItem replaces the reference, and clearMultiSelected
     * empties that same list in place.
     */
    private var multiItemList: MutableList<MultiItem> = arrayListOf()

    private var totalLevel = -1
    private var fromDate: String = ""
    private var toDate: String = ""

    var taskType: String = ""
    var assignedByUserId: String = ""

    @JvmName("setTaskTypeOf")
    fun setTaskType(taskType: String) {
        this.taskType = taskType
    }

    @JvmName("setAssignedByUserIdOf")
    fun setAssignedByUserId(assignedByUserId: String) {
        this.assignedByUserId = assignedByUserId
    }

    @JvmName("setMultiSelectOf")
    fun setMultiSelect(isMultiSelect: String) {
        this.isMultiSelect = isMultiSelect
    }

    /**
     * A Boolean view over the string flag: assigning true stores "1" and false stores "0".
     */
    var isMultiSelected: Boolean
        get() = isMultiSelect == "1"
        @JvmName("setMultiSelectedTo") set(value) = setMultiSelected(value)

    var departmentType: String
        get() = departType
        @JvmName("setDepartmentTypeTo") set(value) = setDepartmentType(value)

    /**
     * Reads the container's enabled state, which setMultiEnabled keeps in step with tv_multi.
     */
    var isMultiEnabled: Boolean
        get() = ln_custom_multi.isEnabled
        @JvmName("setMultiEnabledTo") set(value) = setMultiEnabled(value)

    var mutiListItem: MutableList<MultiItem>
        get() = multiItemList
        @JvmName("setMutiListItemTo") set(value) = setMutiListItem(value)

    val multiListItem: List<MultiItem> @JvmName("multiListItemOf") get() = getMultiListItem()

    val listMultiSelectedId: List<Int> @JvmName("listMultiSelectedIdOf") get() = getListMultiSelectedId()

    val multiSelectedId: String @JvmName("multiSelectedIdOf") get() = getMultiSelectedId()

    val selectedId: Int @JvmName("selectedIdOf") get() = getSelectedId()

    /**
     * Binds the XML values to the views. For example, a hint of "Assignee" becomes "Assignee *"
     * when isRequired is true. A null or empty hint leaves tv_multi's hint as it is.
     */
    override fun updateUI() {
        tv_title_custom_multi.text = title
        tv_required_multi.visibility = View.GONE
        textHintMulti?.let {
            if (it.isNotEmpty()) {
                if (isRequired) {
                    tv_multi.hint = "$textHintMulti *"
                } else {
                    tv_multi.hint = textHintMulti

                }
            }
        }

        setMultiEnabled(isEnable)
        // Tapping the text opens the selection dialog through the clickWithDebounce wrapper.
        tv_multi.clickWithDebounce {
            showDialog()
        }
        if (iconStart != null) {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(iconStart)

        } else {
            img_start.visibility = View.GONE
        }
        // The top row is hidden here whatever the attributes say.
        ln_top_custom.visibility = View.GONE
    }

    fun setIsCheckSelectable(isCheckSelectable: Boolean) {
        this.isCheckSelectable = isCheckSelectable
    }


    fun setRequired(isRequired: Boolean) {
        tv_required_multi.visibility = View.GONE
    }

    /**
     * Sets the hint, not the text, so it replaces the hint that updateUI built, including any " *"
     * suffix.
     */
    fun setTvMulti(name: String) {
        tv_multi.hint = name.trim()
    }

    fun setMultiTitle(title: String) {
        tv_title_custom_multi.text = title.trim()
    }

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

    /**
     * resId must be a color resource, because it is resolved through ContextCompat.getColor.
     */
    fun setTextColor(resId: Int) {
        tv_multi.setTextColor(
            ContextCompat.getColor(
                context,
                resId
            )
        )
    }

    fun setIsShowEmail(isShowEmail: Boolean) {
        this.isShowEmail = isShowEmail
    }


    override fun getStyleableId(): IntArray {
        return R.styleable.CustomMultiSelect
    }

    /**
     * title_custom_multi and multi_selected are read with !!, so each must be set in XML or
     * inflation throws NullPointerException. isRequired is assigned through its property setter,
     * so setRequired also runs here.
     */
    override fun initDataFromStyleable(a: TypedArray) {
        title = a.getString(R.styleable.CustomMultiSelect_title_custom_multi)!!
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_required_multi, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_enable_multi, true)
        isMultiSelect = a.getString(R.styleable.CustomMultiSelect_multi_selected)!!
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_text_mutli)
        iconStart = a.getDrawable(
            R.styleable.CustomMultiSelect_startIcon
        )
        super.initDataFromStyleable(a)
    }


    /**
     * Keeps tv_multi and the container enabled together and swaps the container background between
     * the normal and disabled drawables.
     */
    fun setMultiEnabled(isEnable: Boolean) {
        tv_multi.isEnabled = isEnable
        if (isEnable) {
            ln_custom_multi.isEnabled = true
            ln_custom_multi.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bottom_border_gray_bg_white
                )
        } else {
            ln_custom_multi.isEnabled = false
            ln_custom_multi.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bottom_border_gray_bg_white_disable
                )
        }
    }

    /**
     * Stores the given list itself, not a copy, and then redraws the names.
     */
    fun setMutiListItem(multiItemList: MutableList<MultiItem>) {
        this.multiItemList = multiItemList
        setText(multiItemList)
    }

    fun getMultiListItem(): List<MultiItem> {
        return multiItemList
    }

    /**
     * msg is shown as text, not as a hint. clear() also empties any list the caller passed in
     * earlier through setMutiListItem.
     */
    fun clearMultiSelected(msg: String) {
        multiItemList.clear()
        tv_multi.text = msg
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

    var onSelectItemListener: OnSelectItemListener? = null

    @JvmName("setOnSelectItemListenerOf")
    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        onSelectItemListener = listener
    }

    /**
     * All three methods have empty default bodies, so an implementer overrides only the callbacks
     * it needs.
     */
    interface OnSelectItemListener {
        fun onSelectMultiItem(multiItemList: List<MultiItem>) {

        }

        fun onSelectSingleItem(multiItem: MultiItem?) {

        }

        fun onDismissDialogListener() {

        }

    }

    /**
     * Builds a new dialog on each tap. Its arguments carry every stored filter, the mode flag and
     * the current selection serialized with the Expose-only Gson. The dialog cannot be cancelled
     * from outside, so it closes only through its own callbacks.
     */
    private fun showDialog() {
        val dialog = MultiSelectDialog()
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
        dialog.arguments = bundle
        dialog.isCancelable = false
        // The view's context must be an Activity, or this cast throws ClassCastException.
        val activity = context as Activity
        // For these activities, the dialog is shown in the child fragment manager of the fragment
        // in the activity's container, and !! throws if that container holds no fragment.
        // DemoActivity uses the activity's own manager. For any other activity type, no show call
        // is made.
        if (activity is AssignActivity) {
            val fragmentToShow =
                (context as AssignActivity).supportFragmentManager.findFragmentById(R.id.container_giao_viec)
            dialog.show(fragmentToShow?.childFragmentManager!!, "f")
        }

        if (activity is TaskActivity) {
            val fragmentToShow =
                (context as TaskActivity).supportFragmentManager.findFragmentById(R.id.container_task)
            dialog.show(fragmentToShow?.childFragmentManager!!, "f")
        }

        if (activity is DetailTaskActivity) {
            val fragmentToShow =
                (context as DetailTaskActivity).supportFragmentManager.findFragmentById(R.id.container_detail)
            dialog.show(fragmentToShow?.childFragmentManager!!, "f")
        }

        if (activity is DemoActivity) {
            val supportFragmentManager = (context as DemoActivity).supportFragmentManager
            dialog.show(supportFragmentManager, "f")
        }

        if (activity is AssignGroupActivity) {
            val fragmentToShow =
                (context as AssignGroupActivity).supportFragmentManager.findFragmentById(R.id.container_giao_viec)
            dialog.show(fragmentToShow?.childFragmentManager!!, "f")
        }

        if (activity is TaskGroupActivity) {
            val fragmentToShow =
                (context as TaskGroupActivity).supportFragmentManager.findFragmentById(R.id.container_task)
            dialog.show(fragmentToShow?.childFragmentManager!!, "f")
        }


        dialog.setOnMultiSelectedItemListener(object : MultiSelectDialog.OnMultiSelectedItemListener {
            // In single mode, only the first item is forwarded. For example, [A, B] gives
            // onSelectSingleItem(A) and an empty list gives null. A copy of the full list is then
            // stored and displayed in either mode.
            override fun onMultiSelectedItem(multiItemList: List<MultiItem>) {
                if (isMultiSelect == "1") {
                    onSelectItemListener?.onSelectMultiItem(multiItemList)
                } else {
                    if (multiItemList.isNotEmpty()) {
                        onSelectItemListener?.onSelectSingleItem(multiItemList[0])
                    } else {
                        onSelectItemListener?.onSelectSingleItem(null)
                    }
                }

                setMutiListItem(multiItemList.toMutableList())
            }

            // onSelect and onCancel both end in onDismissDialogListener. If it throws, the stack
            // trace is printed and it is called once more. A second exception is not caught.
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
     * Joins the item names with ", ". For example, names An and Binh give "An, Binh".
     */
    private fun setText(multiItemList: List<MultiItem>) {
        val strBuilder = StringBuilder()

        for ((index: Int, data: MultiItem) in multiItemList.withIndex()) {
            strBuilder.append(data.name + ", ")
        }
        // Empty selection clears tv_multi, so the hint is shown instead of old names.
        if (strBuilder.isNotEmpty()) {
            // drop the trailing ", "
            strBuilder.delete(
                strBuilder.length - 2, strBuilder.length
            )
            tv_multi.text = strBuilder.toString()
        } else {
            tv_multi.text = ""
        }
    }

    /**
     * Returns the ids in selection order, or an empty list when nothing is selected.
     */
    fun getListMultiSelectedId(): List<Int> {
        val listId = arrayListOf<Int>()
        for ((index: Int, data: MultiItem) in multiItemList.withIndex()) {
            listId.add(data.id)
        }
        return listId
    }

    /**
     * Returns the first item's id as text. When the list is empty, the index exception is
     * swallowed and "" is returned.
     */
    fun getMultiSelectedId(): String {
        var id = ""
        try {
            id = multiItemList[0].id.toString()
        } catch (ex: Exception) {

        }

        return id
    }

    /**
     * Returns the first item's id, or -1 when the list is empty.
     */
    fun getSelectedId(): Int {
        var id = -1
        try {
            id = multiItemList[0].id
        } catch (ex: Exception) {

        }

        return id
    }

    /**
     * Collects each item's name field, in list order.
     */
    fun getListEmail(): List<String> {
        val listId = arrayListOf<String>()
        for ((index: Int, data: MultiItem) in multiItemList.withIndex()) {
            listId.add(data.name)
        }
        return listId
    }

    /**
     * Returns the shown text, which is the joined names or clearMultiSelected's message, and never
     * the hint.
     */
    fun getTextMulti(): String {
        return tv_multi.text.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_custom_multi
    }

}
