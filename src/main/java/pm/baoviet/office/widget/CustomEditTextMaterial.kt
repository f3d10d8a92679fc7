/*
 * A compound input field: a Material TextInputLayout wrapping a TextInputEditText, plus a start
 * icon and a clear button. initDataFromStyleable copies the XML attributes into private fields,
 * and updateUI pushes those fields onto the child views. Each child view is looked up by id
 * whenever it is used. checkToShowTitleRequired rebuilds the title and hint with a " *" marker
 * whenever the required flag or the hint changes. Callers read the trimmed text and toggle the
 * enabled state through several equivalent properties and setters.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.base.BaseCustomLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.utils.Logger
import com.utils.ext.show
import pm.baoviet.office.R

class CustomEditTextMaterial(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {
    private var title: String? = ""
    private var isShowTitle: Boolean = false
    private var isShowCharacterCount: Boolean = false
    /**
     * The JVM setter is renamed because the fun setRequired(Boolean) already takes that signature.
     * Assigning the property recomputes the title and hint at once.
     */
    @set:JvmName("setRequiredFlag")
    var isRequired: Boolean = false
        set(value) { field = value; checkToShowTitleRequired() }
    private var textContent: String? = ""
    private var textContentHint: String? = ""
    private var line: Int = 1
    private var maxLine = 60
    private var clickableEdt: Boolean = true
    private var inputTypeEdt: Int = 0
    private var enable: Boolean = true
    private var maxLength: Int = 1024
    /**
     * In updateUI, 0 to 3 select normal, bold, italic or bold-italic; any other value leaves the
     * typeface unchanged.
     */
    private var edtStyle = 1
    private var isShowHelper: Boolean = false
    private var textHelper: String? = ""
    private var iconStart: Drawable? = null
    private var boxBGMode: Int = 2
    /**
     * Stored in pixels because getDimension converts units, and updateUI applies it with
     * COMPLEX_UNIT_PX so it is not scaled twice.
     */
    private var textSizeEdit: Float = 0f

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomEditTextMaterial
    }

    override fun getLayoutId(): Int {
        return R.layout.item_custom_edittext_material
    }

    override fun initDataFromStyleable(a: TypedArray) {
        title = a.getString(R.styleable.CustomEditTextMaterial_custom_text_title)
        line = a.getInt(R.styleable.CustomEditTextMaterial_custom_line, 1)
        maxLine = a.getInt(R.styleable.CustomEditTextMaterial_custom_max_line, 60)
        maxLength = a.getInt(R.styleable.CustomEditTextMaterial_custom_max_length, 1024)
        enable = a.getBoolean(R.styleable.CustomEditTextMaterial_custom_edit_enable, true)
        isShowTitle = a.getBoolean(R.styleable.CustomEditTextMaterial_custom_show_title, false)
        textContent = a.getString(R.styleable.CustomEditTextMaterial_custom_content)
        textContentHint = a.getString(R.styleable.CustomEditTextMaterial_custom_hint)
        clickableEdt = a.getBoolean(R.styleable.CustomEditTextMaterial_custom_clickable, true)
        inputTypeEdt = a.getInt(R.styleable.CustomEditTextMaterial_custom_type_edit, 1)
        isRequired =
            a.getBoolean(R.styleable.CustomEditTextMaterial_custom_is_required, true)
        isShowCharacterCount = false
        edtStyle = a.getInt(R.styleable.CustomEditTextMaterial_custom_style_edittext, Typeface.NORMAL)
        isShowHelper =
            a.getBoolean(R.styleable.CustomEditTextMaterial_custom_show_helper, false)
        textHelper = a.getString(R.styleable.CustomEditTextMaterial_custom_text_helper)
        boxBGMode = a.getInt(R.styleable.CustomEditTextMaterial_custom_box_background,
            TextInputLayout.BOX_BACKGROUND_OUTLINE)
        // Falls back to the text_size_default_edit_text dimension when the attribute is absent.
        textSizeEdit = a.getDimension(R.styleable.CustomEditTextMaterial_custom_text_size,
            resources.getDimension(R.dimen.text_size_default_edit_text))
        iconStart = a.getDrawable(R.styleable.CustomEditTextMaterial_custom_icon_start)
        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        checkToShowTitleRequired()
        // Null content is shown as an empty field.
        editTextInputEditText.setText(textContent ?: "")
        editTextInputEditText.inputType = inputTypeEdt
        editTextInputEditText.setLines(line)
        editTextInputEditText.setMaxLines(maxLine)
        editTextInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeEdit)
        if (iconStart != null) {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(iconStart)
        } else {
            img_start.visibility = View.GONE
        }
        setEditTextEnabled(enable)
        when (edtStyle) {
            0 -> editTextInputEditText.setTypeface(editTextInputEditText.typeface, Typeface.NORMAL)
            1 -> editTextInputEditText.setTypeface(editTextInputEditText.typeface, Typeface.BOLD)
            2 -> editTextInputEditText.setTypeface(editTextInputEditText.typeface, Typeface.ITALIC)
            3 -> editTextInputEditText.setTypeface(editTextInputEditText.typeface,
                Typeface.BOLD_ITALIC)
        }
        // The floating label only appears when the title is shown; otherwise the field hint
        // carries the text.
        editTextInputLayout.isHintEnabled = isShowTitle
        // Keep the scrolling parent from stealing touches while the field is being touched
        editTextInputEditText.setOnTouchListener { v, event ->
            try {
                // The grandparent is asked to stop intercepting on every event and released on
                // ACTION_UP; if a parent is missing, the resulting exception is caught and
                // printed.
                v.parent.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.parent.requestDisallowInterceptTouchEvent(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false lets the edit text still handle the touch itself, for focus and
            // cursor placement.
            false
        }
        // Replaces any existing filters. Text longer than maxLength (1024 by default) is cut,
        // whether it is typed or set.
        editTextInputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        if (isShowCharacterCount) {
            editTextInputLayout.isCounterEnabled = true
            characterCount()
        } else {
            editTextInputLayout.isCounterEnabled = false
        }
        editTextInputLayout.isHelperTextEnabled = isShowHelper
        if (isShowHelper) {
            editTextInputLayout.helperText = textHelper
        } else {
            editTextInputLayout.helperText = ""
        }
        // Clearing empties the current Editable rather than replacing the text.
        imgClear.setOnClickListener {
            clearText()
        }
    }


    fun setVisibleClearText(){
        imgClear.show()
    }

    /**
     * Example: title is null, the title is shown, and the layout hint is "Name *". titleTmp
     * becomes "Name", and a required field shows "Name *" again instead of "Name * *".
     */
    private fun checkToShowTitleRequired() {
        var titleTmp = title
        if ((titleTmp == null || titleTmp.isEmpty()) && isShowTitle) {
            // Falls back to the current label with its marker stripped, so the method can run
            // repeatedly.
            titleTmp = editTextInputLayout.hint?.toString()?.removeSuffix(" *") ?: ""
        }
        if (isRequired) {
            if (isShowTitle) {
                editTextInputLayout.hint= "$titleTmp *"
                editTextInputEditText.hint = textContentHint
            } else {
                // Only the field hint carries the marker here; the stored textContentHint is kept
                // without it, so repeated calls (setRequired, setTextHint) show a single " *".
                editTextInputEditText.hint = """${textContentHint ?: ""} *"""
            }
        } else {
            if (isShowTitle) {
                editTextInputLayout.hint = titleTmp
            }
            // An empty hint does not overwrite the field's existing hint when the field is not
            // required.
            if (!textContentHint.isNullOrEmpty()) {
                editTextInputEditText.hint = textContentHint
            }
        }
    }

    private fun characterCount() {
        // Fixed at 1024 whatever maxLength holds.
        editTextInputLayout.counterMaxLength = 1024
    }

    /**
     * Removes the outline or fill box drawn by the layout.
     */
    fun hideBodrerView() {
        editTextInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
    }

    private fun setIsColorHint(isColorHint: Boolean) {
        editTextInputEditText.setTextColor(ContextCompat.getColor(context,
            if (isColorHint) R.color.clr_text_hint else R.color.clr_text_primary))
    }

    fun setTextColor(resId: Int) {
        editTextInputEditText.setTextColor(ContextCompat.getColor(context, resId))
    }

    /**
     * Always uses 60, not the maxLine field.
     */
    fun setMaxLine() {
        editTextInputEditText.setMaxLines(60)
    }

    /**
     * Only the view changes; the line field that updateUI applies keeps its old value.
     */
    fun setLine(line: Int) {
        editTextInputEditText.setLines(line)
    }

    /**
     * The property setter already recomputes the hints, and a second pass gives the same result.
     */
    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        checkToShowTitleRequired()
    }

    var isEditTextEnabled: Boolean
        get() = editTextInputEditText.isEnabled
        /**
         * Renamed so the accessor does not clash with the fun setEditTextEnabled(Boolean).
         */
        @JvmName("setEditTextEnabledTo") set(value) = setEditTextEnabled(value)

    var editTextEnabled: Boolean
        get() = isEditTextEnabled
        @JvmName("setEditTextEnabledValue") set(value) = setEditTextEnabled(value)

    fun setEditTextEnabled(_isEnable: Boolean) {
        if (editTextInputEditText != null) {
            editTextInputEditText.isEnabled = _isEnable
        }
    }

    /**
     * Both branches apply the same bottom-border background; only the enabled state differs.
     */
    fun setEditTextEnabledView(_isEnable: Boolean) {
        if (editTextInputEditText != null) {
            if (_isEnable) {
                editTextInputEditText.isEnabled = _isEnable
                editTextInputEditText.background = ContextCompat.getDrawable(context,
                    R.drawable.bottom_border_gray_bg_white)
            } else {
                editTextInputEditText.isEnabled = false
                editTextInputEditText.background = ContextCompat.getDrawable(context,
                    R.drawable.bottom_border_gray_bg_white)
            }
        }
    }

    fun setShowCharacterCount(showCharacterCount: Boolean) {
        editTextInputLayout.isCounterEnabled = false
    }

    /**
     * Example: "  ab " returns "ab". A whitespace-only input returns "" after trimming.
     */
    fun getText(): String {
        var text = ""
        if (!editTextInputEditText.text.isNullOrEmpty()) {
            text = editTextInputEditText.text.toString().trim()
        }
        return text
    }

    fun setText(content: String?) {
        editTextInputEditText.setText(content ?: "")
    }

    /**
     * The trimmed input, as getText().
     */
    var text: String
        /**
         * JVM names differ from getText()/setText(String?) to avoid signature clashes with those
         * funs.
         */
        @JvmName("textOf") get() = getText()
        @JvmName("setTextOf") set(value) = setText(value)

    /**
     * Sets the label without any marker. A later checkToShowTitleRequired call adds " *" back if
     * the field is required and the title is shown.
     */
    fun setTextTitle(title: String?) {
        this.title = title
        editTextInputLayout.setHint(title ?: "")
    }

    /**
     * Stored without the marker so repeated required checks don't stack asterisks.
     */
    fun setTextHint(textHint: String?) {
        textContentHint = textHint
        checkToShowTitleRequired()
    }

    fun clearText() {
        editTextInputEditText.editableText.clear()
    }

    /**
     * These lookups are not cached; each access calls findViewById on this layout.
     */
    private val editTextInputLayout: TextInputLayout
        get() = findViewById(R.id.textInputLayout)
    private val editTextInputEditText: TextInputEditText
        get() = findViewById(R.id.textInputEditText)
    private val imgClear: ImageView
        get() = findViewById(R.id.imgClear)
    private val img_start: AppCompatImageView
        get() = findViewById(R.id.img_start)

    /**
     * Does nothing unless the edit text has focus. Otherwise it disables the field so focus can
     * leave, clears focus from this layout, and re-enables the field 1500 ms later through this
     * view's message queue.
     */
    fun disableAgainFocusEdt() {
        if (editTextInputEditText.isFocused) {
            editTextInputEditText.isEnabled = false
            this.clearFocus()
            postDelayed({
                editTextInputEditText.isEnabled = true
            }, 1500)
        }
    }

    fun getEditText(): TextInputEditText = editTextInputEditText

    /**
     * Renamed on the JVM because getEditText() already exists with the same signature.
     */
    val editText: TextInputEditText @JvmName("editTextOf") get() = editTextInputEditText


    companion object {
        val logger: Logger = Logger.getLogger(CustomEditTextMaterial::class.java)
    }

    /**
     * Only swaps the drawable. If updateUI hid the icon because no start icon was set, the icon
     * stays hidden, and the iconStart field is not updated.
     */
    fun setIconStart(iconStart: Drawable) {
        img_start.setImageDrawable(iconStart)
    }
}
