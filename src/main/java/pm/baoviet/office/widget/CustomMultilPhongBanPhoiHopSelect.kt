/*
 * Custom Android layout for a multi-select field of PhongBanPhoiHop items, shown as comma-joined
 * names in one edit text with an optional start icon and a done image. initDataFromStyleable reads
 * the title, required and enabled flags, hint and start icon from XML attributes, and updateUI
 * applies them and wires the clicks to OnSelectItemListener. Callers own the selection through
 * setMutiListItem, addPhongBanSelected, removePhongBanSelected and clearMultiSelected, and read
 * ids back with getListMultiSelectedId or getMultiSelectedId. Adding or removing an item does not
 * redraw the text; only setMutiListItem and clearMultiSelected change what is shown.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.base.BaseCustomLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.utils.setTextColorSpannable

class CustomMultilPhongBanPhoiHopSelect(
    context: Context,
    attributeSet: AttributeSet
) : BaseCustomLayout(
    context, attributeSet
) {

    private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .create()

    private var title: String = ""
    private var isRequired: Boolean = true
    private var iconStart: Drawable? = null
    private var isEnable: Boolean = true
    private var textHintMulti: String? = ""
    /**
     * setMutiListItem stores the caller's list reference here, so later add and remove calls
     * change that same list.
     */
    private var multiItemList: MutableList<PhongBanPhoiHop> = mutableListOf()

    var taskType: String = ""
    var assignedByUserId: String = ""

    var onSelectItemListener: OnSelectItemListener? = null

    /**
     * The JvmName keeps this method from clashing on the JVM with the setter generated for the
     * public onSelectItemListener property.
     */
    @JvmName("setOnSelectItemListenerOf")
    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        onSelectItemListener = listener
    }

    private var isCheckSelectable: Boolean = false

    override fun getLayoutId() = R.layout.item_custom_multi_phong_ban

    override fun getStyleableId(): IntArray = R.styleable.CustomMultiSelect

    override fun initDataFromStyleable(a: TypedArray) {
        // The title
        // attribute must be set, because a missing value makes !! throw while the view inflates.
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!

        // When the attribute is absent, the field defaults to required and enabled.
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)

        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)

        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)

        iconStart = a.getDrawable(R.styleable.CustomMultiSelect_csMultiIconStart)

        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        // The hint is replaced only when the attribute is non-empty. For a required field an
        // asterisk is appended, so "Dept" becomes "Dept *".
        if(!textHintMulti.isNullOrEmpty()){
            if(isRequired) findViewById<AppCompatEditText>(R.id.edt_multi).hint = "$textHintMulti *"
            else findViewById<AppCompatEditText>(R.id.edt_multi).hint = "$textHintMulti"
        }

        setMultiEnabled(isEnable)

        // With no icon, the image is hidden, but listenerActionView still gives it a click
        // listener.
        if (iconStart != null) {
            findViewById<AppCompatImageView>(R.id.img_start).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
        } else findViewById<AppCompatImageView>(R.id.img_start).visibility = View.GONE

        // The lambdas read onSelectItemListener when a click happens, so a listener set after
        // updateUI still receives events.
        listenerActionView()
    }

    private fun listenerActionView() {
        findViewById<AppCompatImageView>(R.id.img_done).setOnClickListener {
            onSelectItemListener?.onDoneAction()
        }

        findViewById<AppCompatImageView>(R.id.img_start).setOnClickListener {
            onSelectItemListener?.onItemClick()
        }

        findViewById<AppCompatEditText>(R.id.edt_multi).setOnClickListener {
            onSelectItemListener?.onItemClick()
        }
    }

    fun setIsCheckSelectable(isCheckSelectable: Boolean) {
        this.isCheckSelectable = isCheckSelectable
    }

    /**
     * This sets the hint, not the text, so an existing selection text still hides it.
     */
    fun setTvMulti(name: String) {
        findViewById<AppCompatEditText>(R.id.edt_multi).hint = name.trim()
    }

    /**
     * The JvmName stops the property getter from colliding with the explicit getEdtMulti function.
     */
    val edtMulti: AppCompatEditText @JvmName("edtMultiOf") get() = getEdtMulti()

    fun getEdtMulti() = findViewById<AppCompatEditText>(R.id.edt_multi)

    fun setVisibilityDoneButton(isShowDoneButton: Boolean) {
        if (isShowDoneButton) {
            findViewById<AppCompatImageView>(R.id.img_done).show()
        } else {
            findViewById<AppCompatImageView>(R.id.img_done).hide()
        }
    }

    fun setImgDoneDrop() {
        findViewById<AppCompatImageView>(R.id.img_done)
            .setImageResource(R.drawable.ic_drop_custom)
    }

    fun setImgDoneYes() {
        findViewById<AppCompatImageView>(R.id.img_done).setImageResource(R.drawable.ic_done)
    }

    fun setImgDoneSearch() {
        findViewById<AppCompatImageView>(R.id.img_done)
            .setImageResource(R.drawable.ic_search_task)
    }

    /**
     * Both the edit text and its container are toggled, and the container background is swapped
     * for the disabled style.
     */
    fun setMultiEnabled(isEnable: Boolean) {
        findViewById<AppCompatEditText>(R.id.edt_multi).isEnabled = isEnable
        if (isEnable) {
            findViewById<RelativeLayout>(R.id.ln_custom_multi).isEnabled = true
            findViewById<RelativeLayout>(R.id.ln_custom_multi).background = ContextCompat.getDrawable(
                context,
                R.drawable.bottom_border_gray_bg_white
            )
        } else {
            findViewById<RelativeLayout>(R.id.ln_custom_multi).isEnabled = false
            findViewById<RelativeLayout>(R.id.ln_custom_multi).background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bottom_border_gray_bg_white_disable
                )
        }

    }

    fun setMutiListItem(multiItemList: MutableList<PhongBanPhoiHop>, textSuffixToShow: String) {
        this.multiItemList = multiItemList
        setText(multiItemList, textSuffixToShow)
    }

    /**
     * Items are matched by id. A match is only flagged as selected, which avoids duplicates;
     * otherwise the passed object itself is flagged and appended.
     */
    fun addPhongBanSelected(phongBanPH: PhongBanPhoiHop) {
        for (i in multiItemList.indices) {
            if (multiItemList[i].id == phongBanPH.id) {
                multiItemList[i].isSelected = true
                return
            }
        }
        phongBanPH.isSelected = true
        multiItemList.add(phongBanPH)
    }

    /**
     * indexOf relies on PhongBanPhoiHop equality, and only the first equal item is removed. The
     * text is left unchanged.
     */
    fun removePhongBanSelected(phongBanPH: PhongBanPhoiHop) {
        val index = multiItemList.indexOf(phongBanPH)
        if (index > -1) multiItemList.removeAt(index)
    }

    var executors: List<Int>? = null

    fun setMutiListItemId(executors: List<Int>?) {
        this.executors = executors
    }

    fun getMultiListItem() = multiItemList

    /**
     * This sets msg as the text, not as the hint.
     */
    fun clearMultiSelected(msg: String) {
        multiItemList.clear()
        findViewById<AppCompatEditText>(R.id.edt_multi).setText(msg)
    }

    fun setTextHint(text: String) {
        findViewById<AppCompatEditText>(R.id.edt_multi).hint = text
    }

    fun setIconStart(iconStart: Drawable) {
        findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
    }

    /**
     * Names are joined with ", " and the suffix follows after a space. For example, names A and B
     * with suffix "x" give "A, B x".
     */
    private fun setText(multiItemList: List<PhongBanPhoiHop>, textSuffixToShow: String) {
        val builder = StringBuilder()
        multiItemList.forEachIndexed { index, item ->
            if (index == multiItemList.lastIndex) builder.append(item.name)
            else builder.append(item.name + ", ")
        }
        // For an empty list the text is cleared and the suffix is not shown.
        if (builder.isEmpty()) findViewById<AppCompatEditText>(R.id.edt_multi).setText("")
        else {
            // A blank suffix is left out of result, but it is still passed to
            // setTextColorSpannable together with the hint color.
            val result = if (textSuffixToShow.trim().isNotEmpty()) {
                "$builder $textSuffixToShow"
            } else builder.toString()

            findViewById<AppCompatEditText>(R.id.edt_multi).setTextColorSpannable(
                ContextCompat.getColor(context, R.color.clr_text_hint),
                textSuffixToShow,
                result
            )
            // This moves the cursor to the end of the joined text.
            findViewById<AppCompatEditText>(R.id.edt_multi).setSelection(result.length)
        }
    }

    // Items without an id are skipped
    fun getListMultiSelectedId() = multiItemList.mapNotNull {
        it.id?.toInt()
    }

    fun getMultiSelectedId(): String {
        return try {
            // An empty list throws an index exception, which is caught and turned into "". A null
            // id gives the string "null".
            multiItemList[0].id.toString()
        } catch (e: Exception) {
            ""
        }
    }

    fun getTextMulti() = findViewById<AppCompatEditText>(R.id.edt_multi).text.toString()

    // Returns the last comma-separated segment of the input, trimmed
    fun getTextSearch(): String {
        // For "A, B, ca" the result is "ca". Empty text splits into one empty segment, so the
        // result is "".
        val text = findViewById<AppCompatEditText>(R.id.edt_multi).text.toString()
            .trim().split(",")
        return if (text.isEmpty()) ""
        else text[text.size - 1].trim()
    }

    /**
     * The empty default bodies let implementers override only the callback they need.
     */
    interface OnSelectItemListener {
        fun onDoneAction() {}

        fun onItemClick() {}
    }
}
