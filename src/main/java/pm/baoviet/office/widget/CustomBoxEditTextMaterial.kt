/*
 * Wraps a Material TextInputLayout, its TextInputEditText and a start icon into one configurable
 * form field. initDataFromStyleable copies the XML attributes into the private fields. updateUI
 * then pushes those fields onto the child views found in the inflated layout.
 * checkToShowTitleRequired builds the floating title and the hint, adding a " *" marker when the
 * field is required, and setRequired and setTextHint rerun it after changing their field. Most
 * other public setters change only the child views and leave the fields alone, so a later updateUI
 * would bring back the attribute values.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.base.BaseCustomLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.utils.Logger

import pm.baoviet.office.R

class CustomBoxEditTextMaterial(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {
    companion object {
        val logger = Logger.getLogger(CustomBoxEditTextMaterial::class.java)
    }

    private var isShowTitle: Boolean = false
    private var isRequired: Boolean = false
    private var title: String? = ""
    private var isShowCharacterCount: Boolean = false
    private var line: Int = 1
    private var maxLine: Int = 60
    private var maxLength: Int = 1024
    private var textContentHint: String? = ""
    private var iconStart: Drawable? = null
    /**
     * Holds pixels, because getDimension converts the attribute to px and updateUI applies it with
     * COMPLEX_UNIT_PX.
     */
    private var textSizeEdit: Float = 0.0f
    private var clickableEdt: Boolean = true
    private var enable: Boolean = true
    /**
     * Assigned straight to the edit text's inputType, so it must hold InputType flag bits.
     */
    private var inputTypeEdt: Int = 0
    private var textContent: String? = ""
    private var edtStyle: Int = 1 // 0-normal, 1-bold, 2-italic, 3-bold-italic
    private var isShowHelper: Boolean = false
    private var textHelper: String? = ""
    private var boxBGMode: Int = 2

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomEditTextMaterial
    }

    /**
     * Every string attribute that is absent becomes null. isRequired falls back to true here,
     * although the field itself starts at false.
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
        // The value is forced to false whatever the attributes say, so updateUI switches the
        // counter off.
        isShowCharacterCount = false
        edtStyle = a.getInt(R.styleable.CustomEditTextMaterial_custom_style_edittext, Typeface.NORMAL)
        isShowHelper = a.getBoolean(R.styleable.CustomEditTextMaterial_custom_show_helper, false)
        textHelper = a.getString(R.styleable.CustomEditTextMaterial_custom_text_helper)
        boxBGMode = a.getInt(R.styleable.CustomEditTextMaterial_custom_box_background, TextInputLayout.BOX_BACKGROUND_OUTLINE)
        // Falls back to the text_size_default_edit_text dimension when the attribute is not set.
        textSizeEdit = a.getDimension(R.styleable.CustomEditTextMaterial_custom_text_size, resources.getDimension(R.dimen.text_size_default_edit_text))
        iconStart = a.getDrawable(R.styleable.CustomEditTextMaterial_custom_icon_start)
        super.initDataFromStyleable(a)
    }

    override fun getLayoutId(): Int = R.layout.item_custom_box_edittext_material

    override fun updateUI() {
        checkToShowTitleRequired()
        // The content attribute is null when absent, so it is mapped to an empty string.
        findViewById<TextInputEditText>(R.id.textInputEditText).setText(textContent ?: "")
        findViewById<TextInputEditText>(R.id.textInputEditText).inputType = inputTypeEdt
        findViewById<TextInputEditText>(R.id.textInputEditText).setLines(line)
        findViewById<TextInputEditText>(R.id.textInputEditText).maxLines = maxLine
        findViewById<TextInputEditText>(R.id.textInputEditText).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeEdit)
        // A multi-line box such as line = 3 starts its text at the top, while a single line is
        // centred vertically.
        if (line > 1) {
            findViewById<TextInputEditText>(R.id.textInputEditText).gravity = Gravity.TOP
        } else {
            findViewById<TextInputEditText>(R.id.textInputEditText).gravity =
                Gravity.CENTER_VERTICAL
        }
        if (iconStart != null) {
            findViewById<AppCompatImageView>(R.id.img_start).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
        } else {
            findViewById<AppCompatImageView>(R.id.img_start).visibility = View.GONE
        }
        // This also swaps the background drawable, not only the enabled flag.
        setEditTextEnabled(enable)

        // The current typeface is passed back so that its family is kept and only the style
        // changes. Values outside 0..3 leave the typeface untouched.
        when (edtStyle) {
            0 -> {
                findViewById<TextInputEditText>(R.id.textInputEditText).setTypeface(
                    findViewById<TextInputEditText>(R.id.textInputEditText).typeface,
                    Typeface.NORMAL
                )
            }
            1 -> {
                findViewById<TextInputEditText>(R.id.textInputEditText).setTypeface(
                    findViewById<TextInputEditText>(R.id.textInputEditText).typeface,
                    Typeface.BOLD
                )
            }
            2 -> {
                findViewById<TextInputEditText>(R.id.textInputEditText).setTypeface(
                    findViewById<TextInputEditText>(R.id.textInputEditText).typeface,
                    Typeface.ITALIC
                )
            }
            3 -> {
                findViewById<TextInputEditText>(R.id.textInputEditText).setTypeface(
                    findViewById<TextInputEditText>(R.id.textInputEditText).typeface,
                    Typeface.BOLD_ITALIC
                )
            }
        }
        // This runs after checkToShowTitleRequired has set the layout hint, so the marked title
        // only appears as a floating label when isShowTitle is true.
        findViewById<TextInputLayout>(R.id.textInputLayout).isHintEnabled = isShowTitle

        // Keep the scrolling parent from stealing touches while the field is being touched
        findViewById<TextInputEditText>(R.id.textInputEditText).setOnTouchListener { v, event ->
            try {
                // This asks the edit text's grandparent chain not to intercept the touch. If the
                // parent chain is missing, the exception is printed and the touch still goes
                // through.
                v.parent.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK strips the pointer-index bits, so the lock is released whenever a
                // finger lifts.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.parent.requestDisallowInterceptTouchEvent(false)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Returning false leaves normal handling, such as focus, cursor placement and
            // selection, to the edit text.
            false
        }

        // This replaces any filters set earlier. Typed or pasted text beyond maxLength, 1024 by
        // default, is cut off.
        findViewById<TextInputEditText>(R.id.textInputEditText).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxLength)
        )
        if (isShowCharacterCount) {
            findViewById<TextInputLayout>(R.id.textInputLayout).isCounterEnabled = true
            characterCount()
        } else {
            findViewById<TextInputLayout>(R.id.textInputLayout).isCounterEnabled = false
        }
        // When the helper is hidden, its text is also cleared, so no stale helper text remains.
        findViewById<TextInputLayout>(R.id.textInputLayout).isHelperTextEnabled = isShowHelper
        if (isShowHelper) {
            findViewById<TextInputLayout>(R.id.textInputLayout).helperText = textHelper
        } else {
            findViewById<TextInputLayout>(R.id.textInputLayout).helperText = ""
        }
    }

    /**
     * Without a title attribute but with the title shown, the current layout hint becomes the
     * title after any " *" is stripped. For example, "Name *" becomes "Name" and is then shown
     * again as "Name *". This stops repeated calls from stacking markers.
     */
    private fun checkToShowTitleRequired() {
        var _title = title
        if (_title.isNullOrEmpty() && isShowTitle) {
            _title = findViewById<TextInputLayout>(R.id.textInputLayout).hint.toString().removeSuffix(" *")
        }
        if (isRequired) {
            if (isShowTitle) {
                // Appends the marker to the unmarked title, so calling this again through
                // setRequired or setTextHint keeps a single " *".
                _title += " *"
                findViewById<TextInputLayout>(R.id.textInputLayout).hint = _title
                findViewById<TextInputEditText>(R.id.textInputEditText).hint = textContentHint
            } else {
                // Shows the suffix without storing it back into textContentHint, so repeated calls
                // keep a single " *".
                findViewById<TextInputEditText>(R.id.textInputEditText).hint = (textContentHint ?: "") + " *"
            }
        } else {
            // A null or empty hint leaves whatever hint the edit text already shows.
            if (!textContentHint.isNullOrEmpty()) {
                findViewById<TextInputEditText>(R.id.textInputEditText).hint = textContentHint
            }
        }
    }

    private fun characterCount() {
        // The limit is the fixed value 1024, not maxLength.
        findViewById<TextInputLayout>(R.id.textInputLayout).counterMaxLength = 1024
    }

    /**
     * Only the view is changed; boxBGMode keeps its value.
     */
    fun hideBodrerView() {
        findViewById<TextInputLayout>(R.id.textInputLayout).boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
    }

    private fun setIsColorHint(isColorHint: Boolean) {
        findViewById<TextInputEditText>(R.id.textInputEditText).setTextColor(
            ContextCompat.getColor(
                context,
                if (isColorHint) R.color.clr_text_hint else R.color.clr_text_primary
            )
        )
    }

    /**
     * resId must be a colour resource id, which ContextCompat resolves against the current
     * context, not a raw ARGB value.
     */
    fun setTextColor(resId: Int) {
        findViewById<TextInputEditText>(R.id.textInputEditText).setTextColor(
            ContextCompat.getColor(
                context,
                resId
            )
        )
    }

    /**
     * Only the view is changed; maxLine keeps the attribute value.
     */
    fun setMaxLine(maxLines: Int) {
        findViewById<TextInputEditText>(R.id.textInputEditText).maxLines = maxLines
    }

    /**
     * Only the view is changed, so line and the gravity that updateUI chose from it stay as they
     * were.
     */
    fun setLine(line: Int) {
        findViewById<TextInputEditText>(R.id.textInputEditText).setLines(line)
    }

    /**
     * Storing the flag first matters, because checkToShowTitleRequired reads isRequired to decide
     * on the " *" marker.
     */
    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        checkToShowTitleRequired()
    }

    /**
     * Does nothing when the edit text is not found. Otherwise the enabled state and the background
     * drawable change together.
     */
    fun setEditTextEnabled(_isEnable: Boolean) {
        if (findViewById<TextInputEditText>(R.id.textInputEditText) != null) {
            if (_isEnable) {
                findViewById<TextInputEditText>(R.id.textInputEditText).isEnabled = _isEnable
                findViewById<TextInputEditText>(R.id.textInputEditText).background = ContextCompat.getDrawable(context,
                    R.drawable.border_gray_bg_white)
            } else {
                findViewById<TextInputEditText>(R.id.textInputEditText).isEnabled = false
                findViewById<TextInputEditText>(R.id.textInputEditText).background = ContextCompat.getDrawable(context,
                    R.drawable.border_gray_bg_white_disable)
            }
        }
    }

    /**
     * Gives the same result as setEditTextEnabled.
     */
    fun setEditTextEnabledView(_isEnable: Boolean) {
        if (findViewById<TextInputEditText>(R.id.textInputEditText) != null) {
            if (_isEnable) {
                findViewById<TextInputEditText>(R.id.textInputEditText).isEnabled = _isEnable
                findViewById<TextInputEditText>(R.id.textInputEditText).background = ContextCompat.getDrawable(context,
                    R.drawable.border_gray_bg_white)
            } else {
                findViewById<TextInputEditText>(R.id.textInputEditText).isEnabled = false
                findViewById<TextInputEditText>(R.id.textInputEditText).background = ContextCompat.getDrawable(context,
                    R.drawable.border_gray_bg_white_disable)
            }
        }
    }

    fun setShowCharacterCount(showCharacterCount: Boolean) {
        findViewById<TextInputLayout>(R.id.textInputLayout).isCounterEnabled = false
    }

    /**
     * Null or empty text gives "", and anything else is trimmed, so "  abc " gives "abc".
     */
    fun getText(): String {
        return if(findViewById<TextInputEditText>(R.id.textInputEditText).text.isNullOrEmpty()) "" else
            findViewById<TextInputEditText>(R.id.textInputEditText).text.toString().trim()
    }

    fun setText(content: String?) {
        findViewById<TextInputEditText>(R.id.textInputEditText).setText(content ?: "")
    }

    /**
     * The JvmName annotations keep the property's accessors from clashing on the JVM with the
     * getText and setText functions declared above.
     */
    var text: String
        @JvmName("textOf") get() = getText()
        @JvmName("setTextOf") set(value) = setText(value)

    /**
     * Sets the layout hint directly, with no " *" marker and without updating title. A later
     * checkToShowTitleRequired with an empty title reads this hint back as the title.
     */
    fun setTextTitle(title: String?) {
        findViewById<TextInputLayout>(R.id.textInputLayout).hint = title ?: ""
    }

    /**
     * The hint is stored before checkToShowTitleRequired reapplies it, with the marker if the
     * field is required.
     */
    fun setTextHint(textHint: String?) {
        textContentHint = textHint
        checkToShowTitleRequired()
    }

    fun clearText() {
        // Clears the existing editable in place, so the length filter stays attached.
        findViewById<TextInputEditText>(R.id.textInputEditText).editableText.clear()
    }

    /**
     * Acts only when the edit text has focus. It is disabled so that it drops focus, and it is
     * re-enabled 1500 ms later through a runnable posted on this view.
     */
    fun disableAgainFocusEdt() {
        if (findViewById<TextInputEditText>(R.id.textInputEditText).isFocused) {
            findViewById<TextInputEditText>(R.id.textInputEditText).isEnabled = false
            clearFocus()
            postDelayed({
                findViewById<TextInputEditText>(R.id.textInputEditText).isEnabled = true
            }, 1500)
        }
    }

    fun getEditText(): TextInputEditText {
        return findViewById<TextInputEditText>(R.id.textInputEditText)
    }

    fun setIconStart(iconStart: Drawable) {
        // Only the image is replaced. If updateUI hid img_start because no icon attribute was set,
        // the icon stays hidden.
        findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
    }
}
