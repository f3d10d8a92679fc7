/*
 * A form field view that shows a list of selected DataSourceItem entries as one comma-joined line
 * of text, with an optional start icon and a done button. Layout attributes from the
 * CustomMultiSelect styleable are read into fields, and updateUI then applies them and routes
 * clicks and focus changes to onSelectItemListener. Callers replace the whole selection with
 * setMutiListItem, which also renders the text. addItemSelected and removeItemSelected only change
 * the list. Getters return the live list, its first id, or its values or ids joined into strings.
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
import com.utils.ext.hide
import com.utils.ext.show
import kotlinx.android.synthetic.main.item_custom_multi_text_view.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.utils.removeNgoacVuong
import pm.baoviet.office.utils.setTextColorSpannable

class CustomMultilSelectCheckBox(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {

    private var title = ""
    private var isRequired = true
    private var isEnable = true
    private var textHintMulti: String? = ""
    private var iconStart: Drawable? = null
    /**
     * setMutiListItem stores the caller's list object itself, so later add, remove and clear calls
     * change that same list, and getMultiListItem and getMultiItem hand it back out.
     */
    private var multiItemList: MutableList<DataSourceItem> = mutableListOf()
    private var isCheckSelectable = false

    var executors: List<Int>? = null
    var assignedByUserId = ""
    var taskType = ""

    override fun getLayoutId(): Int = R.layout.item_custom_multi_text_view

    override fun initDataFromStyleable(a: TypedArray) {
        // The title attribute must be set in the layout XML: a missing title makes the !! throw while the view
        // is inflated.
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)
        iconStart = a.getDrawable(R.styleable.CustomMultiSelect_csMultiIconStart)
        super.initDataFromStyleable(a)
    }

    override fun getStyleableId(): IntArray = R.styleable.CustomMultiSelect

    override fun updateUI() {
        // The hint is applied only when it is non-empty; a required field gets " *" appended, so a
        // hint "Assignee" shows as "Assignee *".
        textHintMulti?.let { text ->
            if (!text.isNullOrEmpty()) {
                if (isRequired) {
                    tv_multi.hint = "$text *"
                } else tv_multi.hint = text
            }
        }
        setMultiEnabled(isEnable)

        iconStart?.let {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(it)
        } ?: run {
            img_start.visibility = View.GONE
        }
        listenerActionView()
    }

    private fun listenerActionView() {
        img_done.setOnClickListener {
            onSelectItemListener?.onDoneAction()
        }
        tv_multi.setOnClickListener {
            onSelectItemListener?.onItemClick()
        }

        // Gaining focus fires the same onItemClick callback as a tap, and losing focus fires
        // onNotFocus.
        tv_multi.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onSelectItemListener?.onItemClick()
            } else onSelectItemListener?.onNotFocus()
        }
    }

    fun setIsCheckSelectable(isCheckSelectable: Boolean) {
        this.isCheckSelectable = isCheckSelectable
    }

    fun setTvMulti(name: String) {
        // This sets the hint, not the text, after trimming surrounding whitespace.
        tv_multi.hint = name.trim()
    }

    fun getEdtMulti(): AppCompatTextView {
        return tv_multi
    }

    fun setVisibilityDoneButton(isShowDoneButton: Boolean) {
        if (isShowDoneButton) {
            img_done.show()
        } else img_done.hide()
    }

    fun setImgDoneDrop() {
        img_done.setImageResource(R.drawable.ic_drop_custom)
    }

    fun setImgDoneYes() {
        img_done.setImageResource(R.drawable.ic_done)
    }

    fun setIconStart(iconStart: Drawable) {
        img_start.setImageDrawable(iconStart)
    }

    /**
     * While this is null, every click, done and focus event is silently dropped by the ?. calls.
     */
    var onSelectItemListener: OnSelectItemListener? = null

    /**
     * The text view and its container are enabled or disabled together, and the container
     * background is swapped to the matching drawable.
     */
    fun setMultiEnabled(isEnable: Boolean) {
        tv_multi.isEnabled = isEnable
        if (isEnable) {
            ln_custom_multi.isEnabled = true
            ln_custom_multi.background = ContextCompat.getDrawable(
                context,
                R.drawable.bottom_border_gray_bg_white
            )
        } else {
            ln_custom_multi.isEnabled = false
            ln_custom_multi.background = ContextCompat.getDrawable(
                context,
                R.drawable.bottom_border_gray_bg_white_disable
            )
        }
    }

    fun setMutiListItem(multiItemList: MutableList<DataSourceItem>) {
        this.multiItemList = multiItemList
        setText(list = multiItemList)
    }

    fun addItemSelected(dataSourceItem: DataSourceItem) {
        // Duplicates are detected with DataSourceItem equality, so an item equal to one already
        // present is ignored.
        val isExist = multiItemList.contains(dataSourceItem)
        if (isExist) return
        // The shown text is cleared but not rebuilt from the list, so the caller must render the
        // new selection itself.
        tv_multi.text = ""
        multiItemList.add(dataSourceItem)
    }

    fun removeItemSelected(dataSourceItem: DataSourceItem) {
        // Only the first equal item is removed; an absent item leaves the list unchanged, and the
        // text is never updated here.
        val index = multiItemList.indexOf(dataSourceItem)
        if (index > -1) {
            multiItemList.removeAt(index)
        }
    }

    /**
     * Return list item selected
     */
    fun getMultiListItem(): List<DataSourceItem> {
        return multiItemList
    }

    /**
     * Clear selected data
     */
    fun clearMultiSelected(msg: String) {
        // The list is emptied and msg is shown as the field's text, not as its hint.
        multiItemList.clear()
        tv_multi.text = msg
    }

    /**
     * Set text to textview
     */
    private fun setText(
        list: List<DataSourceItem>, textSuff: String? = null
    ) {
        val valueResponse = StringBuilder()
        // Names are joined with ", " and no separator after the last, so items A, B and C become
        // "A, B, C".
        list.forEachIndexed { index, item ->
            if (index == list.lastIndex) valueResponse.append(
                "${
                    item.name
                }"
            )
            else valueResponse.append("${item.name}" + ", ")
        }

        if (valueResponse.isEmpty()) {
            tv_multi.text = ""
        } else {
            val imgValue = valueResponse.toString()
            // With a suffix the text becomes "A, B suffix", and the hint colour, suffix and full
            // string are passed to setTextColorSpannable.
            if (!textSuff.isNullOrEmpty()) {
                val str = valueResponse.toString() + " " + "$textSuff"
                tv_multi.setTextColorSpannable(
                    ContextCompat.getColor(
                        context,
                        R.color.clr_text_hint
                    ), textSuff, str
                )
            } else {
                // Without a suffix the joined names are shown plainly in the primary text colour.
                tv_multi.text = imgValue
                tv_multi.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.clr_text_primary
                    )
                )
            }
        }
    }

    fun getListMultiSelectedValue(): String? {
        val list = arrayListOf<String>()
        multiItemList.forEach {
            val value = it.value
            // Items whose value is null or "-1" are skipped; for example, values "a", "-1", "b"
            // give list.toString() "[a, b]", which then goes through removeNgoacVuong. Null is
            // returned when no value remains.
            if (value != null && value != "-1") {
                list.add(value)
            }
        }

        var result: String? = null
        if (list.isNotEmpty()) {
            result = list.toString()
            result = result.removeNgoacVuong()
        }
        return result
    }

    fun getListMultiSelectedId(): String? {
        val list = arrayListOf<Int>()
        multiItemList.forEach {
            val value = it.id
            // Same joining as getListMultiSelectedValue, but over ids, skipping id -1; null when
            // no id remains.
            if (it.id != -1) {
                list.add(value)
            }
        }

        var result: String? = null
        if (list.isNotEmpty()) {
            result = list.toString()
            result = result.removeNgoacVuong()
        }
        return result
    }

    /**
     * Return items selected
     */
    fun getMultiItem(): List<DataSourceItem> {
        return multiItemList
    }

    fun getMultiSelectedId(): String {
        // Only the first item's id is returned, and an empty list makes the index lookup throw,
        // which is caught and turned into "".
        return try {
            multiItemList[0].id.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Return text of multi textView
     */
    fun getTextMulti(): String {
        return tv_multi.text.toString()
    }

    /**
     * Every callback defaults to a no-op, so a listener overrides only the events it needs.
     */
    open class OnSelectItemListener {
        open fun onItemClick() {}
        open fun onDoneAction() {}
        open fun onNotFocus() {}
    }
}
