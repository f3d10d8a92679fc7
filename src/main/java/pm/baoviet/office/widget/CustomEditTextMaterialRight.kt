/*
 * Builds a reusable form field from a Material TextInputLayout, its TextInputEditText and an
 * optional start icon, all configured from XML attributes. initDataFromStyleable reads the
 * CustomEditTextMaterial attributes into private fields. updateUI then applies those fields to the
 * inflated views, so the fields must be filled before updateUI reads them.
 * checkToShowTitleRequired is shared by updateUI, setRequired and setTextHint, and decides whether
 * the required star goes on the floating title or on the inner hint. The public setters change
 * single views afterwards, and most of them leave the fields unchanged.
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

import androidx.core.content.ContextCompat

import com.base.BaseCustomLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.utils.Logger

import kotlinx.android.synthetic.main.item_custom_edittext_material_right.view.*

import pm.baoviet.office.R

class CustomEditTextMaterialRight(context: Context, attributeSet: AttributeSet) : BaseCustomLayout(context, attributeSet) {

    companion object {
        val logger = Logger.getLogger(CustomEditTextMaterial::class.java)
    }

    /**
     * These fields hold the attribute values between initDataFromStyleable and updateUI. Their
     * initializers matter only until the attributes are read, because each attribute read below
     * supplies its own default.
     */
    private var title: String? = ""
    private var maxLength = 1024
    private var line = 1
    private var maxLine = 60
    private var textContentHint: String? = ""
    private var textContent: String? = ""
    private var inputTypeEdt = 0
    private var isRequired = false
    private var isShowTitle = false
    private var iconStart: Drawable? = null
    private var clickableEdt: Boolean = true
    private var enable = true
    private var isShowCharacterCount = false
    private var edtStyle = 1 // 0 normal, 1 bold, 2 italic, 3 bold + italic
    private var isShowHelper = false
    private var textHelper: String? = ""
    private var boxBGMode = 2
    /**
     * This is in pixels, because getDimension converts the dimension. updateUI applies it with
     * COMPLEX_UNIT_PX so the value is not scaled a second time.
     */
    private var textSizeEdit = 0f

    override fun getLayoutId(): Int = R.layout.item_custom_edittext_material_right

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomEditTextMaterial
    }

    /**
     * Every field is read before the base call, so the fields are ready whenever the base class
     * goes on to use them. When an attribute is absent, its default applies. For example, if no
     * style attribute is given, edtStyle becomes Typeface.NORMAL (0) instead of the initializer's
     * 1. If no required flag is given, isRequired becomes true.
     */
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
        isRequired = a.getBoolean(R.styleable.CustomEditTextMaterial_custom_is_required, true)
        // This is forced off whatever the XML says, so updateUI always takes the branch that
        // disables the counter.
        isShowCharacterCount = false
        edtStyle = a.getInt(R.styleable.CustomEditTextMaterial_custom_style_edittext, Typeface.NORMAL)
        isShowHelper = a.getBoolean(R.styleable.CustomEditTextMaterial_custom_show_helper, false)
        textHelper = a.getString(R.styleable.CustomEditTextMaterial_custom_text_helper)
        boxBGMode = a.getInt(R.styleable.CustomEditTextMaterial_custom_box_background, TextInputLayout.BOX_BACKGROUND_OUTLINE)
        textSizeEdit = a.getDimension(R.styleable.CustomEditTextMaterial_custom_text_size, context.resources.getDimension(R.dimen.text_size_default_edit_text))
        iconStart = a.getDrawable(R.styleable.CustomEditTextMaterial_custom_icon_start)
        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        checkToShowTitleRequired()
        // A null content becomes an empty string, so the field starts blank rather than showing
        // text.
        textInputEditText.setText(textContent ?: "")
        textInputEditText.inputType = inputTypeEdt
        textInputEditText.setLines(line)
        textInputEditText.maxLines = maxLine
        textInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeEdit)
        // The icon view is hidden when no icon attribute was given. Its visibility is set only
        // here, so setIconStart later does not reveal it.
        if (iconStart != null) {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(iconStart!!)
        } else {
            img_start.visibility = View.GONE
        }
        setEditTextEnabled(enable)
        // An edtStyle outside 0 to 3 matches no branch and leaves the typeface as it is.
        when (edtStyle) {
            0 -> textInputEditText.setTypeface(textInputEditText.typeface, Typeface.NORMAL)
            1 -> textInputEditText.setTypeface(textInputEditText.typeface, Typeface.BOLD)
            2 -> textInputEditText.setTypeface(textInputEditText.typeface, Typeface.ITALIC)
            3 -> textInputEditText.setTypeface(textInputEditText.typeface, Typeface.BOLD_ITALIC)
        }
        textInputLayout.isHintEnabled = isShowTitle
        // Asking the grandparent not to intercept keeps a scrolling ancestor from taking over
        // drags inside the field. The second call hands control back on the masked action value
        // tested. Returning false lets the edit text still handle the event itself. The try
        // catches a missing grandparent.
        textInputEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                try {
                    v.parent.parent.requestDisallowInterceptTouchEvent(true)
                    if (((event.getAction() and 255) == 1)) v.parent.parent.requestDisallowInterceptTouchEvent(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        });
        // This replaces any existing filters, so at most maxLength characters (1024 by default)
        // can be typed or set.
        textInputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        if (isShowCharacterCount) {
            textInputLayout.isCounterEnabled = true
            characterCount()
        } else {
            textInputLayout.isCounterEnabled = false
        }
        textInputLayout.isHelperTextEnabled = isShowHelper
        if (isShowHelper) {
            textInputLayout.helperText = textHelper
        } else {
            textInputLayout.helperText = ""
        }
    }

    /**
     * The required star goes on the floating title when the title is shown, and otherwise on the
     * inner hint. An empty title borrows the layout's current hint. For example, when required
     * with no title shown and a null hint, the hint becomes " *" and is stored back in
     * textContentHint.
     */
    private fun checkToShowTitleRequired() {
        var _title = title
        if (_title.isNullOrEmpty() && isShowTitle) _title = "${textInputLayout.hint}"
        if (isRequired) {
            if (isShowTitle) {
                textInputLayout.hint = "${_title} *"
                textInputEditText.setHint(textContentHint)
            } else {
                textContentHint = "${textContentHint ?: ""} *"
                textInputEditText.setHint(textContentHint)
            }
        } else {
            // When not required, an empty hint is skipped, so any hint already on the view stays.
            if (!textContentHint.isNullOrEmpty()) textInputEditText.setHint(textContentHint)
        }

    }

    /**
     * The counter limit is fixed at 1024, whatever maxLength is.
     */
    private fun characterCount() {
        textInputLayout.setCounterMaxLength(1024)
    }


    /**
     * This overrides the box background mode the layout would otherwise have, and removes the
     * outline or fill.
     */
    fun hideBodrerView() {
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE)
    }

    /**
     * This colours the typed text with the hint colour or the primary colour, so a value can look
     * like a placeholder.
     */
    private fun setIsColorHint(isColorHint: Boolean) {
        textInputEditText.setTextColor(
                ContextCompat.getColor(
                        context, if (isColorHint) {
                    R.color.clr_text_hint
                } else {
                    R.color.clr_text_primary
                }
                ))
    }

    fun setTextColor(resId: Int) {
        textInputEditText.setTextColor(
                ContextCompat.getColor(
                        context, resId
                ))
    }

    /**
     * The limit is fixed at 60, the same as the maxLine default. The maxLine field is not updated.
     */
    fun setMaxLine() {
        textInputEditText.maxLines = 60
    }

    /**
     * Only the view changes, so a later updateUI would restore the line count from the field.
     */
    fun setLine(line: Int) {
        textInputEditText.setLines(line)
    }

    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        checkToShowTitleRequired()
    }

    /**
     * Besides toggling input, this swaps the background between the normal drawable and the
     * disabled one.
     */
    fun setEditTextEnabled(_isEnable: Boolean) {
        if (textInputEditText != null) {
            if (_isEnable) {
                textInputEditText.isEnabled = _isEnable
                textInputEditText.background = ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
            } else {
                textInputEditText.isEnabled = false
                textInputEditText.background = ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white_disable)
            }
        }
    }

    /**
     * Unlike setEditTextEnabled, this keeps the normal background in both states, so a disabled
     * field looks the same as an enabled one.
     */
    fun setEditTextEnabledView(_isEnable: Boolean) {
        if (textInputEditText != null) {
            if (_isEnable) {
                textInputEditText.isEnabled = _isEnable
                textInputEditText.background = ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
            } else {
                textInputEditText.isEnabled = false
                textInputEditText.background = ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
            }
        }
    }

    fun setShowCharacterCount(showCharacterCount: Boolean) {
        textInputLayout.isCounterEnabled = false
    }

    /**
     * The text is trimmed, and an empty or null editable gives "".
     */
    val text: String
        get() = if (textInputEditText.text.isNullOrEmpty()) "" else textInputEditText.text.toString()
                .trim()

    fun setText(content: String?) {
        textInputEditText.setText(content ?: "")
    }

    /**
     * This writes the layout hint directly, so no required star is added and the title field is
     * untouched.
     */
    fun setTextTitle(title: String?) {
        textInputLayout.hint = title ?: ""
    }

    /**
     * The new hint is stored and re-run through the required logic, so a star may be appended to
     * it.
     */
    fun setTextHint(textHint: String?) {
        textContentHint = textHint
        checkToShowTitleRequired()
    }

    fun clearText() {
        // This clears the current editable in place rather than replacing the text.
        textInputEditText.editableText.clear()
    }

    /**
     * This works only while the field has focus. Disabling it and clearing focus on this layout
     * keeps the field from taking focus again for 1500 ms, after which the posted runnable enables
     * it again.
     */
    fun disableAgainFocusEdt() {
        if (textInputEditText.isFocused) {
            textInputEditText.isEnabled = false
            clearFocus()
            postDelayed(
                    {
                        textInputEditText.isEnabled = true
                    }, 1500
            )
        }
    }

    fun getEditText(): TextInputEditText {
        return textInputEditText
    }

    /**
     * This only sets the drawable. If updateUI hid img_start, the icon stays invisible.
     */
    fun setIconStart(iconStart: Drawable) {
        img_start.setImageDrawable(iconStart)
    }
}
