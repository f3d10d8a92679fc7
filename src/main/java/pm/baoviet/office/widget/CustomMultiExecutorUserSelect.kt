/*
 * Wraps a titled edit field that shows a set of chosen contacts as comma-joined names, and keeps
 * that set in one mutable list that callers fill, read and clear. initDataFromStyleable reads the
 * XML attributes first, and then updateUI applies the title, hint, enabled state, start icon and
 * done-button click handler from those values. setMutiListItem replaces the list and rewrites the
 * field text. addContactSelected, addSingleContact and removeContactSelected change only the list,
 * so the visible text can differ from the list until it is set again. The getters derive ids,
 * emails or the first id from that same list, and getTextSearch reads whatever was typed after the
 * last comma.
 */
package pm.baoviet.office.widget

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.base.BaseCustomLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.utils.ext.hide
import com.utils.ext.show

import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.ui.assign.AssignActivity
import pm.baoviet.office.ui.assign_group.AssignGroupActivity
import pm.baoviet.office.ui.demo.DemoActivity
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorUserDialog
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.TaskGroupActivity

/**
 * The constructor takes a non-null AttributeSet, so this view is built by XML inflation, where the
 * attributes read in initDataFromStyleable are available.
 */
class CustomMultiExecutorUserSelect(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {
    override fun getLayoutId(): Int {
        return R.layout.item_custom_multi_executor
    }

    private var title = ""
    /**
     * Stays "COMPANY" until setDepartmentType replaces it.
     */
    private var departType = "COMPANY"
    private var departmentId = -1
    private var taskId = -1
    /**
     * Holds "1" or "0" after setMultiSelected, or the raw XML string after inflation; reading it
     * before either of these throws UninitializedPropertyAccessException.
     */
    lateinit var isMultiSelect: String
    private var isCheckSelectable = false
    private var isShowEmail = false
    private var listDepartmentId = ""
    var onSelectItemListener: OnSelectItemListener? = null

    /**
     * The var onSelectItemListener already generates a JVM setter named setOnSelectItemListener
     * with this same signature, so this function is renamed on the JVM to avoid a declaration
     * clash; both setters assign the same field.
     */
    @JvmName("setOnSelectItemListenerOf")
    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        onSelectItemListener = listener
    }
    var executors: List<Int>? = null
    private val gson: Gson =
        GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
    private var iconStart: Drawable? = null
    private var isRequired = true
    private var isEnable = true
    private var textHintMulti: String? = ""
    /**
     * The one backing list behind every getter below; the getters hand it out directly rather than
     * copying it, so callers see later changes.
     */
    private var multiItemList = mutableListOf<ContactModel>()
    private var totalLevel = -1
    private var fromDate = ""
    private var toDate = ""
    var taskType = ""
    var assignedByUserId = ""

    fun setRequired(isRequired: Boolean) {
        findViewById<LinearLayout>(R.id.ln_top_custom).visibility = View.GONE
    }

    fun setTvMulti(name: String) {
        findViewById<AppCompatEditText>(R.id.edt_multi).apply {
            hint = name.trim()
        }
    }

    /**
     * The property getter would otherwise clash with the getEdtMulti function on the JVM, so it
     * gets its own JVM name; both return the same view.
     */
    val edtMulti: AppCompatEditText @JvmName("edtMultiOf") get() = getEdtMulti()

    fun getEdtMulti(): AppCompatEditText {
        return findViewById<AppCompatEditText>(R.id.edt_multi)
    }

    fun setMultiTitle(title: String) {
        findViewById<TextView>(R.id.tv_title_custom_multi).text = title.trim()
    }

    fun setIsCheckSelectable(isCheckSelectable: Boolean) {
        this.isCheckSelectable = isCheckSelectable
    }

    fun setMultiSelected(isMultiSelect: Boolean) {
        // Stored as the same "1"/"0" string form that the XML attribute supplies, so later checks
        // compare against "1".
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

    /**
     * Reads true only when the done image is exactly VISIBLE, so both INVISIBLE and GONE read as
     * false.
     */
    var visibilityDoneButton: Boolean
        get() = findViewById<AppCompatImageView>(R.id.img_done).visibility == VISIBLE
        /**
         * Renamed on the JVM because setVisibilityDoneButton below already has the setter's
         * signature.
         */
        @JvmName("setVisibilityDoneButtonTo") set(value) = setVisibilityDoneButton(value)

    fun setVisibilityDoneButton(isShowDoneButton: Boolean) {
        if (isShowDoneButton) {
            findViewById<AppCompatImageView>(R.id.img_done).show()
        } else {
            findViewById<AppCompatImageView>(R.id.img_done).hide()
        }
    }

    fun setIconStart(iconStart: Drawable) {
        findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomMultiSelect
    }

    // Assign the values of the attributes to the layout variables
    override fun initDataFromStyleable(a: TypedArray) {
        // The title and multi-select
        // attributes must be set in XML, or the !! throws while inflating.
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!
        // Required and enabled both default to true when the attribute is absent; the hint and the
        // icon stay null instead.
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)
        isMultiSelect = a.getString(R.styleable.CustomMultiSelect_csMultiIsMultiSelect)!!
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)
        iconStart = a.getDrawable(R.styleable.CustomMultiSelect_csMultiIconStart)
        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        findViewById<TextView>(R.id.tv_title_custom_multi).text = title
        // The separate required marker is always hidden, so the required state shows only through
        // the " *" hint suffix below.
        findViewById<TextView>(R.id.tv_required_multi).visibility = View.GONE
        // The hint is replaced only when the attribute gave text, and a required field gets a
        // suffix: for example, a hint of "Executor" becomes "Executor *".
        if (!textHintMulti.isNullOrEmpty()) {
            if (isRequired) {
                findViewById<AppCompatEditText>(R.id.edt_multi).hint = "$textHintMulti *"
            } else {
                findViewById<AppCompatEditText>(R.id.edt_multi).hint = textHintMulti
            }
        }
        setMultiEnabled(isEnable)
        findViewById<AppCompatImageView>(R.id.img_done).setOnClickListener {
            // A listener must be set before the done image is tapped, or the !! throws.
            onSelectItemListener!!.onDoneAction()
        }
        // The start icon is shown only when the attribute supplied a drawable; otherwise it takes
        // no space because it is GONE.
        if (iconStart != null) {
            findViewById<AppCompatImageView>(R.id.img_start).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
        } else findViewById<AppCompatImageView>(R.id.img_start).visibility = View.GONE

        findViewById<LinearLayout>(R.id.ln_top_custom).visibility = View.GONE
    }

    /**
     * The edit text and its container are toggled together, and the container background switches
     * to the disabled variant so the state is visible.
     */
    fun setMultiEnabled(isEnable: Boolean) {
        this.findViewById<AppCompatEditText>(R.id.edt_multi).isEnabled = isEnable
        if (isEnable) {
            findViewById<RelativeLayout>(R.id.ln_custom_multi).isEnabled = true
            findViewById<RelativeLayout>(R.id.ln_custom_multi).background =
                ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
        } else {
            findViewById<RelativeLayout>(R.id.ln_custom_multi).isEnabled = false
            findViewById<RelativeLayout>(R.id.ln_custom_multi).background =
                ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white_disable)
        }
    }

    /**
     * The getter returns the live list, while the setter routes through setMutiListItem so that
     * the field text is rewritten as well.
     */
    var mutiListItem: MutableList<ContactModel>
        get() = multiItemList
        @JvmName("setMutiListItemTo") set(value) = setMutiListItem(value)

    /**
     * Keeps the caller's list object itself as the backing list, so the caller's later changes to
     * it show up here; the text is rebuilt and the cursor is moved to the end.
     */
    fun setMutiListItem(multiItemList: MutableList<ContactModel>) {
        this.multiItemList = multiItemList
        setText(multiItemList)
        // The text was just assigned by setText, so the !! cannot fail here.
        findViewById<AppCompatEditText>(R.id.edt_multi).setSelection(
            findViewById<AppCompatEditText>(R.id.edt_multi).text!!.length
        )
    }

    /**
     * Duplicates are detected with ContactModel equality, unlike removeContactSelected, which
     * matches by id.
     */
    fun addContactSelected(contact: ContactModel) {
        if (multiItemList.contains(contact)) return
        // Empties the field instead of writing the new name into it; the name only appears after a
        // later setMutiListItem call.
        findViewById<AppCompatEditText>(R.id.edt_multi).text =
            SpannableStringBuilder("")
        multiItemList.add(contact)
    }

    fun setStringForText(string: String) {
        findViewById<AppCompatEditText>(R.id.edt_multi).text = SpannableStringBuilder(string)
    }

    /**
     * Clears and refills the same list object, so any outside holder of the list sees one entry;
     * the field text is left unchanged.
     */
    fun addSingleContact(contact: ContactModel) {
        multiItemList.clear()
        multiItemList.add(contact)
    }

    fun removeContactSelected(contact: ContactModel) {
        if (multiItemList.isNotEmpty())
            // Iterates backwards so that removeAt does not shift the next candidate out of reach,
            // which removes every entry with the id: for example, ids [a, b, a] with a removed
            // become [b].
            for (i in multiItemList.size - 1 downTo 0) {
                if (multiItemList[i].id == contact.id) {
                    multiItemList.removeAt(i)
                }
            }
    }

    /**
     * Only stores the ids; the selected contact list and the text are untouched.
     */
    fun setMutiListItemId(executors: List<Int>?) {
        this.executors = executors
    }

    val multiListItem: List<ContactModel> @JvmName("multiListItemOf") get() = getMultiListItem()

    fun getMultiListItem(): List<ContactModel> {
        return multiItemList
    }

    /**
     * Puts msg into the field as text, not as a hint, after emptying the list.
     */
    fun clearMultiSelected(msg: String) {
        multiItemList.clear()
        findViewById<AppCompatEditText>(R.id.edt_multi).text =
            SpannableStringBuilder(msg)
    }

    fun setTextHint(text: String) {
        findViewById<AppCompatEditText>(R.id.edt_multi).hint = text
    }

    fun setTextColor(resId: Int) {
        findViewById<AppCompatEditText>(R.id.edt_multi).setTextColor(
            ContextCompat.getColor(
                context,
                resId
            )
        )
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

    private fun showDialog() {

        val dialog = MultiSelectExecutorUserDialog()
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
        val activity = context as Activity
        if (activity is AssignActivity) {
            val fragment = activity.supportFragmentManager
                .findFragmentById(R.id.container_giao_viec)!!
            dialog.show(fragment.childFragmentManager, "f")
        }
        if (activity is TaskActivity) {
            val fragment = activity.supportFragmentManager
                .findFragmentById(R.id.container_task)!!
            dialog.show(fragment.childFragmentManager, "f")
        }
        if (activity is DetailTaskActivity) {
            val fragment = activity.supportFragmentManager
                .findFragmentById(R.id.container_detail)!!
            dialog.show(fragment.childFragmentManager, "f")
        }
        if (activity is DemoActivity) {
            dialog.show(activity.supportFragmentManager, "f")
        }
        if (activity is AssignGroupActivity) {
            val fragment = activity.supportFragmentManager
                .findFragmentById(R.id.container_giao_viec)!!
            dialog.show(fragment.childFragmentManager, "f")
        }
        if (activity is TaskGroupActivity) {
            val fragment = activity.supportFragmentManager
                .findFragmentById(R.id.container_task)!!
            dialog.show(fragment.childFragmentManager, "f")
        }

        dialog.setOnMultiSelectedItemListener(object :
            MultiSelectExecutorUserDialog.OnMultiSelectedItemListener {
            override fun onMultiSelectedItem(multiItemList: List<ContactModel>) {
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

    private fun setText(multiItemList: List<ContactModel>) {
        val stringBuilder = StringBuilder()
        // Local contacts contribute name and the rest contribute fullName, with ", " between
        // entries but not after the last one: for example, local "An" then remote "Binh Tran"
        // gives "An, Binh Tran".
        multiItemList.forEachIndexed { pos, model ->
            if (model.isLocalContact) {
                if (pos == multiItemList.lastIndex) stringBuilder.append(model.name)
                else stringBuilder.append("${model.name}, ")
            } else {
                if (pos == multiItemList.lastIndex) stringBuilder.append(model.fullName)
                else stringBuilder.append("${model.fullName}, ")
            }
        }
        // An empty list gives an empty builder, so the field is cleared.
        if (stringBuilder.isEmpty()) {
            findViewById<AppCompatEditText>(R.id.edt_multi).text = SpannableStringBuilder("")
        } else {
            findViewById<AppCompatEditText>(R.id.edt_multi).text =
                SpannableStringBuilder(stringBuilder.toString())
        }
    }


    /**
     * Contacts whose id is null are skipped, so the result can be shorter than the selected list.
     */
    fun getListMultiSelectedId(): List<String> {
        val list = arrayListOf<String>()
        for (contact in multiItemList) {
            contact.id?.let { list.add(it) }
        }
        return list
    }

    val multiExecutorList: List<ContactModel> @JvmName("multiExecutorListOf") get() = getMultiExecutorList()

    fun getMultiExecutorList(): List<ContactModel> {
        return multiItemList
    }

    /**
     * Returns "" for an empty list, because the IndexOutOfBoundsException is swallowed; a first
     * contact with a null id gives the text "null".
     */
    fun getMultiSelectedId(): String {
        var value = ""
        try {
            value = multiItemList[0].id.toString()
        } catch (e: Exception) {
        }
        return value
    }

    /**
     * Unlike getMultiSelectedId, a null first id makes the !! throw, and that is swallowed too, so
     * both the empty and null cases give "".
     */
    fun getSelectedId(): String {
        var value = ""
        try {
            value = multiItemList[0].id!!
        } catch (e: Exception) {
        }
        return value
    }

    /**
     * Contacts without an email are skipped, so positions may not line up with the selected list.
     */
    fun getListEmail(): List<String> {
        val list = arrayListOf<String>()
        for (contact in multiItemList) {
            contact.email?.let { list.add(it) }
        }
        return list
    }

    fun getTextMulti(): String {
        return findViewById<AppCompatEditText>(R.id.edt_multi).text.toString()
    }

    val textSearch: String @JvmName("textSearchOf") get() = getTextSearch()

    /**
     * Returns the fragment after the last comma, trimmed: for example, "An, Binh, Ch" splits into
     * ["An", " Binh", " Ch"] and gives "Ch", while empty text splits into [""] and gives "".
     */
    fun getTextSearch(): String {
        val text = findViewById<AppCompatEditText>(R.id.edt_multi).text.toString()
        val arrayText = text.trim().split(",")
        return if (arrayText.isEmpty()) "" else arrayText[arrayText.size - 1].trim()
    }

    /**
     * Shows the drop icon on the done image; setImgDoneYes switches it back to the check icon.
     */
    fun setImgDoneDrop() {
        findViewById<AppCompatImageView>(R.id.img_done).setImageResource(R.drawable.ic_drop_custom)
    }

    fun setImgDoneYes() {
        findViewById<AppCompatImageView>(R.id.img_done).setImageResource(R.drawable.ic_done)
    }

    /**
     * Every method has an empty default body, so implementers override only the callbacks they
     * need.
     */
    interface OnSelectItemListener {
        fun onDoneAction() {}
        fun onSelectMultiItem(multiItemList: List<ContactModel>) {}
        fun onDismissDialogListener() {}
        fun onSelectSingleItem(multiItem: ContactModel?) {}
    }
}
