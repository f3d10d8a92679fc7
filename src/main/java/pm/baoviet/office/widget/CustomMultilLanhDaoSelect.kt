/*
 * Shows a list of selected users as one comma-joined line in tv_multi, with a trailing suffix
 * string drawn in the hint color, plus an optional start icon and a done button. Attributes are
 * read in initDataFromStyleable, and updateUI then applies the hint, enabled state and icon, and
 * routes clicks and focus changes to OnSelectItemListener. The mutable multiItemList is shared by
 * the add, remove, clear and id getters, and is handed out uncopied. Only setMutiListItem
 * re-renders the names; addUserSelected blanks the text instead.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.base.BaseCustomLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.utils.ext.hide
import com.utils.ext.show
import kotlinx.android.synthetic.main.item_custom_multi_text_view.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.setTextColorSpannable

class CustomMultilLanhDaoSelect(context: Context, attributeSet: AttributeSet) : BaseCustomLayout(context, attributeSet) {
    private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
    private var title:String = ""
    private var isRequired:Boolean = true
    private var isEnable:Boolean = true
    private var textHintMulti: String? = ""
    private var isCheckSelectable = false
    private var multiItemList = mutableListOf<User>()
    private var iconStart: Drawable? = null
    var executors: List<Int>? = null
    var onSelectItemListener: OnSelectItemListener? = null

    /**
     * The JvmName is needed because the public var onSelectItemListener already generates a JVM
     * setter with this exact signature.
     */
    @JvmName("setOnSelectItemListenerOf")
    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        onSelectItemListener = listener
    }
    var taskType: String = ""
    var assignedByUserId: String = ""

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomMultiSelect
    }

    override fun initDataFromStyleable(a: TypedArray) {
        // The !! makes inflation throw if csMultiTitle is missing from the XML attributes.
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)
        iconStart = a.getDrawable(R.styleable.CustomMultiSelect_csMultiIconStart)
        super.initDataFromStyleable(a)
    }

    private fun listenerActionView() {
        img_done.setOnClickListener {
            onSelectItemListener?.onDoneAction()
        }
        tv_multi.setOnClickListener {
            onSelectItemListener?.onItemClick()
        }
        // Gaining focus triggers the same onItemClick callback as a tap, and losing focus reports
        // onNotFocus.
        tv_multi.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                onSelectItemListener?.onItemClick()
            } else {
                onSelectItemListener?.onNotFocus()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_custom_multi_text_view
    }

    fun setIsCheckSelectable(isCheckSelectable:Boolean) {
        this.isCheckSelectable = isCheckSelectable
    }

    /**
     * This replaces the hint built in updateUI, so no required asterisk is added here.
     */
    fun setTvMulti(name: String) {
        tv_multi.hint = name.trim()
    }

    fun getEdtMulti(): AppCompatTextView {
        return tv_multi
    }

    fun setVisibilityDoneButton(isShowDoneButton: Boolean) {
        if (isShowDoneButton)
            img_done.show()
        else
            img_done.hide()
    }

    fun setImgDoneDrop() {
        img_done.setImageResource(R.drawable.ic_drop_custom)
    }

    fun setImgDoneYes() {
        img_done.setImageResource(R.drawable.ic_done)
    }

    /**
     * The text view and its container are toggled together, and the container background switches
     * to a matching enabled or disabled drawable.
     */
    fun setMultiEnabled(isEnable: Boolean) {
        tv_multi.isEnabled = isEnable
        if (isEnable) {
            ln_custom_multi.isEnabled = true
            ln_custom_multi.background = ContextCompat.getDrawable(context,
                    R.drawable.bottom_border_gray_bg_white)
        } else {
            ln_custom_multi.isEnabled = false
            ln_custom_multi.background = ContextCompat.getDrawable(context,
                    R.drawable.bottom_border_gray_bg_white_disable)
        }
    }

    /**
     * The caller's list object is kept, not copied, so later add, remove or clear calls also
     * change that list.
     */
    fun setMutiListItem(multiItemList: MutableList<User>) {
        this.multiItemList = multiItemList
        setText(multiItemList)

    }

    /**
     * A user already present by equals is ignored. The text is cleared but not rebuilt, so it
     * stays empty until setMutiListItem or clearMultiSelected runs.
     */
    fun addUserSelected(user: User) {
        if (multiItemList.contains(user)) return
        tv_multi.text = ""
        multiItemList.add(user)
    }

    /**
     * Only the first equal entry is removed, and the shown text is left unchanged.
     */
    fun removeUserSelected(user: User) {
        val index = multiItemList.indexOf(user)
        if (index > -1) {
            multiItemList.removeAt(index)
        }
    }

    /**
     * Stores ids only, without touching multiItemList.
     */
    fun setMutiListItemId(executors: List<Int>?) {
        this.executors = executors

    }

    fun getMultiListItem(): List<User> {
        return multiItemList
    }

    fun clearMultiSelected(msg: String) {
        multiItemList.clear()
        tv_multi.text = msg
    }

    /**
     * For users A and B this builds "A, B", appends a space and the suff_lanh_dao string, then
     * colors that suffix with clr_text_hint. An empty list gives empty text with no suffix.
     */
    private fun setText(multiItemList: List<User>) {
        val nameExecutors = StringBuilder()
        multiItemList.forEachIndexed { index, user ->
            if (index == multiItemList.lastIndex)
                nameExecutors.append(user.fullName)
            else
                nameExecutors.append("${user.fullName}, ")
        }
        if (nameExecutors.isEmpty())
            tv_multi.text = ""
        else {
            val suffLdDualBan = context.resources.getString(R.string.suff_lanh_dao)
            val contentLdDualBan = "$nameExecutors $suffLdDualBan"
            tv_multi.setTextColorSpannable(ContextCompat.getColor(context, R.color.clr_text_hint), suffLdDualBan, contentLdDualBan)
        }
    }

    fun getListMultiSelectedId(): List<Int> {
        val executorsSelectedId = mutableListOf<Int>()
        multiItemList.forEachIndexed { _, user -> executorsSelectedId.add(user.id) }
        return executorsSelectedId
    }

    fun getMultiItem(): List<User> {
        return multiItemList
    }

    /**
     * An empty list makes the index access throw, and the catch returns "". Only the first user's
     * id is ever returned.
     */
    fun getMultiSelectedId(): String {
        return try {
            "${multiItemList[0].id}"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the same first-user rule, returning -1 when the list is empty.
     */
    fun getSelectedId(): Int {
        return try {
            multiItemList[0].id
        } catch (e: Exception) {
            -1
        }
    }

    fun getTextMulti(): String {
        return tv_multi.text.toString()
    }

    /**
     * Returns the trimmed piece after the last comma, so "A, B, Ng" yields "Ng". Text with no
     * comma comes back whole, trimmed.
     */
    fun getTextSearch(): String {
        val listText = tv_multi.text.toString().trim().split(",")
        return if (listText.isEmpty()) ""
        else listText[listText.size - 1].trim()
    }

    override fun updateUI() {
        // The " *" marker is added only when isRequired is set. A null or empty hint leaves the
        // layout's own hint in place.
        textHintMulti?.let { hintM ->
            if (hintM.isNotEmpty()) {
                if (isRequired)
                    tv_multi.hint = "$hintM *"
                else
                    tv_multi.hint = hintM
            }
        }

        setMultiEnabled(isEnable)

        if (iconStart != null) {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(iconStart)
        } else {
            img_start.visibility = View.GONE
        }
        // Click and focus handlers are attached only here, so they exist only after updateUI has
        // run.
        listenerActionView()
    }

    /**
     * Each callback has an empty default body, so implementers override only the events they need.
     */
    interface OnSelectItemListener {
        fun onNotFocus() {}
        fun onItemClick() {}
        fun onDoneAction() {}
    }
}
