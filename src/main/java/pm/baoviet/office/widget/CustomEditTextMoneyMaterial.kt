/*
 * Builds a money input on top of a Material text field. initDataFromStyleable stores the XML
 * attributes in fields, and updateUI reads those fields and applies them to the inflated views.
 * While the user types, a text watcher strips the separators, parses the digits and writes them
 * back with US thousands commas. The listener and getText both hand out the amount with commas and
 * dots removed. checkToShowTitleRequired rebuilds the title and hint, adding a trailing star for
 * required fields, whenever the requirement or the hint changes.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.base.BaseCustomLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.utils.Logger

import java.text.NumberFormat
import java.util.Locale

import pm.baoviet.office.R

class CustomEditTextMoneyMaterial(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {
    companion object {
        val logger = Logger.getLogger(CustomEditTextMoneyMaterial::class.java)
    }

    /**
     * JvmName keeps this property's getter from clashing with the explicit getEditText method,
     * which has the same JVM signature.
     */
    val editText: TextInputEditText @JvmName("editTextOf") get() = getEditText()
    private var title: String? = ""
    private var line = 1
    private var maxLine = 60
    private var maxLength = 1024
    private var isShowTitle = false
    private var textContent: String? = ""
    private var textContentHint: String? = ""
    private var clickableEdt = true
    private var inputTypeEdt = 0
    /**
     * The setter is renamed on the JVM because setRequired(Boolean) already uses the name
     * setIsRequired would clash with. Assigning the property also refreshes the title and hint.
     */
    @set:JvmName("setRequiredFlag")
    var isRequired = false
        set(value) { field = value; checkToShowTitleRequired() }
    private var isShowCharacterCount = false
    private var enable = true
    private var edtStyle = 1
    private var textHelper: String? = ""
    private var isShowHelper = false
    private var boxBGMode = 2
    private var iconStart: Drawable? = null
    private var listenerEvent: ListenerEvent? = null
    /**
     * Holds the last text the watcher wrote into the field. Text equal to it is not formatted
     * again.
     */
    private var current = ""
    private var textSizeEdit: Float = 0f

    override fun getLayoutId(): Int {
        return R.layout.item_custom_edittext_money_material
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomEditTextMaterial
    }

    override fun initDataFromStyleable(a: TypedArray) {
        title = a.getString(R.styleable.CustomEditTextMaterial_setTitle)
        line = a.getInt(R.styleable.CustomEditTextMaterial_setLine, 1)
        maxLine = a.getInt(R.styleable.CustomEditTextMaterial_setMaxLine, 60)

        maxLength = a.getInt(R.styleable.CustomEditTextMaterial_setMaxLength, 1024)
        enable = a.getBoolean(R.styleable.CustomEditTextMaterial_setEnableEdt, true)
        isShowTitle = a.getBoolean(R.styleable.CustomEditTextMaterial_isShowTitle, false)

        textContent = a.getString(R.styleable.CustomEditTextMaterial_setTextContent)
        textContentHint = a.getString(R.styleable.CustomEditTextMaterial_setTextContentHint)
        clickableEdt = a.getBoolean(R.styleable.CustomEditTextMaterial_setClickableEdt, true)
        inputTypeEdt = a.getInt(R.styleable.CustomEditTextMaterial_setEdtInputType, 1)
        isRequired = a.getBoolean(R.styleable.CustomEditTextMaterial_setIsRequired, true)
        isShowCharacterCount = false
        edtStyle = a.getInt(R.styleable.CustomEditTextMaterial_editStyle, Typeface.NORMAL)
        isShowHelper = a.getBoolean(R.styleable.CustomEditTextMaterial_isShowHelperText, false)
        textHelper = a.getString(R.styleable.CustomEditTextMaterial_setTextHelperText)
        boxBGMode = a.getInt(R.styleable.CustomEditTextMaterial_boxBackgroundMode, TextInputLayout.BOX_BACKGROUND_OUTLINE)
        // getDimension returns pixels, which is why updateUI applies this size with
        // COMPLEX_UNIT_PX.
        textSizeEdit = a.getDimension(
        R.styleable.CustomEditTextMaterial_setTextSize,
        resources.getDimension(R.dimen.text_size_default_edit_text)
    )
        iconStart = a.getDrawable(R.styleable.CustomEditTextMaterial_setIconStart)

        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        checkToShowTitleRequired()
        findViewById<TextInputEditText>(R.id.textInputEditText).apply {
            setText(textContent ?: "")
            inputType = inputTypeEdt
            setLines(line)
            setMaxLines(maxLine)
        }
        // Applied in pixels because textSizeEdit came from getDimension.
        findViewById<TextInputEditText>(R.id.textInputEditText).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeEdit)
        if (iconStart != null) {
            findViewById<AppCompatImageView>(R.id.img_start).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
        } else {
            findViewById<AppCompatImageView>(R.id.img_start).visibility = View.GONE
        }
        setEditTextEnabled(enable)
        // Values 0 to 3 map to normal, bold, italic and bold italic on the current typeface. Any
        // other value leaves the typeface unchanged.
        when (edtStyle) {
            0 -> {
                findViewById<TextInputEditText>(R.id.textInputEditText).setTypeface(
                    findViewById<TextInputEditText>(
                        R.id.textInputEditText
                    ).typeface, Typeface.NORMAL
                )
            }
            1 -> {
                findViewById<TextInputEditText>(R.id.textInputEditText).setTypeface(
                    findViewById<TextInputEditText>(
                        R.id.textInputEditText
                    ).typeface, Typeface.BOLD
                )
            }
            2 -> {
                findViewById<TextInputEditText>(R.id.textInputEditText).setTypeface(
                    findViewById<TextInputEditText>(
                        R.id.textInputEditText
                    ).typeface, Typeface.ITALIC
                )
            }
            3 -> {
                findViewById<TextInputEditText>(R.id.textInputEditText).setTypeface(
                    findViewById<TextInputEditText>(
                        R.id.textInputEditText
                    ).typeface, Typeface.BOLD_ITALIC
                )
            }
        }

        // Turns the floating title of the layout on or off, and checkToShowTitleRequired reads the
        // same flag.
        findViewById<TextInputLayout>(R.id.textInputLayout).isHintEnabled = isShowTitle

        // Keep the scrolling container from stealing touches while the field is being touched
        findViewById<TextInputEditText>(R.id.textInputEditText).setOnTouchListener { v, event ->
            try {
                // Asks the grandparent of the field not to intercept touches until the finger
                // lifts. If that grandparent is missing, the call throws and the catch logs it.
                v.parent.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.parent.requestDisallowInterceptTouchEvent(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false lets the field still handle the touch itself, for focus and cursor
            // placement.
            return@setOnTouchListener false
        }
        // The limit counts every character in the field, including the inserted commas, so
        // "12,345" uses 6 of the maxLength characters.
        findViewById<TextInputEditText>(R.id.textInputEditText).filters =
            arrayOf(InputFilter.LengthFilter(maxLength))

        if (isShowCharacterCount) {
            findViewById<TextInputLayout>(R.id.textInputLayout).isCounterEnabled = true
            characterCount()
        } else {
            findViewById<TextInputLayout>(R.id.textInputLayout).isCounterEnabled = false
        }
        findViewById<TextInputLayout>(R.id.textInputLayout).isHelperTextEnabled = isShowHelper
        if (isShowHelper) {
            findViewById<TextInputLayout>(R.id.textInputLayout).helperText = textHelper
        } else {
            findViewById<TextInputLayout>(R.id.textInputLayout).helperText = ""
        }
        findViewById<TextInputEditText>(R.id.textInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Reports the amount without separators, so "12,345" reaches the listener as
                // "12345".
                listenerEvent?.onTextChangeAfter(s.toString().replace(",", "").replace(".", ""))
            }

            // Reformats the typed amount with US thousands separators
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text the watcher itself produced equals current and is skipped, which stops the
                // formatting from repeating on its own output.
                if (s.toString() != current) {
                    // The watcher is detached before setText so that writing the formatted text
                    // does not call it again. It is attached again at the end, even when parsing
                    // fails.
                    editText?.removeTextChangedListener(this)
                    val cleanString = s.toString().replace(",", "").replace(".", "").replace("\\s+".toRegex(), "")

                    // An empty field, for example after clearText, is left empty and current keeps
                    // its old value.
                    if (cleanString.isNotEmpty()) {
                        try {
                            val parsed = cleanString.toDouble()
                            // Example: typing "12345" gives cleanString "12345", which parses to
                            // 12345.0 and is formatted as "12,345".
                            val formatted = NumberFormat.getNumberInstance(Locale.US).format(parsed)
                            current = "$formatted"
                            editText?.setText(current)
                            // current is read back from the field because setText passes the text
                            // through the field's input filters, so current matches what the field
                            // really holds.
                            current = editText.text.toString()
                            // Moves the cursor to the end, since setText would otherwise reset it.
                            editText?.setSelection(current.length)
                        } catch (e: Exception) {
                            // If parsing throws, the typed text stays as it was and current is not
                            // updated.
                            e.printStackTrace()
                        }
                    }
                    editText?.addTextChangedListener(this)
                }
            }
        })
    }

    private fun checkToShowTitleRequired() {
        var tempTitle = title
        // With an empty title and a visible hint, the hint text already set on the layout is
        // reused as the title without its star, so calling this more than once keeps a single one.
        if (tempTitle.isNullOrEmpty() && isShowTitle) {
            tempTitle = findViewById<TextInputLayout>(R.id.textInputLayout).hint?.toString()?.removeSuffix(" *") ?: ""
        }
        // The star is separated from the title by a space, which matches the suffix stripped
        // above.
        val symbolStar = " *"
        if (isRequired) {
            if (isShowTitle) {
                // Example: a layout hint "Amount" set through setTextTitle, with an empty title
                // and a visible title, becomes "Amount *".
                tempTitle = "$tempTitle$symbolStar"
                findViewById<TextInputLayout>(R.id.textInputLayout).hint = tempTitle
                findViewById<TextInputEditText>(R.id.textInputEditText).hint = textContentHint
            } else {
                // The star is added to the shown hint only, so the stored hint stays without it
                // while the title is hidden.
                findViewById<TextInputEditText>(R.id.textInputEditText).hint = "${textContentHint ?: ""}$symbolStar"
            }
        } else {
            // When the field is not required and the hint is empty, the field's current hint is
            // left as it is.
            if (!textContentHint.isNullOrEmpty()) {
                findViewById<TextInputEditText>(R.id.textInputEditText).hint = textContentHint
            }
        }
    }

    private fun characterCount() {
        // Sets the counter maximum on the layout. The counter is shown only when isCounterEnabled
        // is also true.
        findViewById<TextInputLayout>(R.id.textInputLayout).counterMaxLength = 1024
    }

    fun hideBodrerView() {
        // Removes the box outline and fill from the layout.
        findViewById<TextInputLayout>(R.id.textInputLayout).boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
    }

    private fun setIsColorHint(isColorHint: Boolean) {
        // Picks the hint colour or the primary colour for the typed text.
        findViewById<TextInputEditText>(R.id.textInputEditText).setTextColor(
            ContextCompat.getColor(
                context,
                if (isColorHint) R.color.clr_text_hint else R.color.clr_text_primary
            )
        )
    }

    fun setTextColor(resId: Int) {
        findViewById<TextInputEditText>(R.id.textInputEditText).setTextColor(ContextCompat.getColor(context, resId))
    }

    fun setMaxLine() {
        findViewById<TextInputEditText>(R.id.textInputEditText).apply {
            setMaxLines(60)
        }
    }

    fun setLine(line: Int) {
    findViewById<TextInputEditText>(R.id.textInputEditText).setLines(line)
}

    /**
     * Stores the flag and rebuilds the title and hint so the star appears or disappears.
     */
    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        checkToShowTitleRequired()
    }

    var editTextEnabled: Boolean
        get() = editText.isEnabled
        /**
         * The setter is renamed on the JVM so it does not clash with the explicit
         * setEditTextEnabled method.
         */
        @JvmName("setEditTextEnabledTo") set(value) = setEditTextEnabled(value)

    fun setEditTextEnabled(_isEnable: Boolean) {
        if (findViewById<TextInputEditText>(R.id.textInputEditText) != null) {
            // Both states swap in a matching background drawable along with the enabled flag.
            if (_isEnable) {
                findViewById<TextInputEditText>(R.id.textInputEditText).isEnabled = _isEnable
                findViewById<TextInputEditText>(R.id.textInputEditText).background =
                    ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
            } else {
                findViewById<TextInputEditText>(R.id.textInputEditText).isEnabled = false
                findViewById<TextInputEditText>(R.id.textInputEditText).background =
                    ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white_disable)
            }
        }
    }

    fun setShowCharacterCount(showCharacterCount: Boolean) {
        findViewById<TextInputLayout>(R.id.textInputLayout).isCounterEnabled = false
    }

    fun getText(): String {
        // Trims the text and drops commas and dots, so "12,345" returns "12345", and an empty
        // field returns "".
        return if (findViewById<TextInputEditText>(R.id.textInputEditText).text.isNullOrEmpty()) ""
        else findViewById<TextInputEditText>(R.id.textInputEditText).text.toString().trim().replace(",", "").replace(".", "")
    }

    fun setText(content: String?) {
        // Setting text runs the formatting watcher, so "5000" is shown as "5,000".
        findViewById<TextInputEditText>(R.id.textInputEditText).setText(content ?: "")
    }

    fun setListenerEvent(listenerEvent: ListenerEvent?) {
        this.listenerEvent = listenerEvent
    }

    var text: String
        /**
         * Both accessors get the name textValue on the JVM, since the explicit getText and setText
         * methods already use the default names.
         */
        @JvmName("textValue") get() = getText()
        @JvmName("textValue") set(value) = setText(value)


    fun setTextTitle(title: String?) {
        // Writes straight to the layout hint without changing title. checkToShowTitleRequired
        // later reads this hint back when title is empty and the title is shown.
        findViewById<TextInputLayout>(R.id.textInputLayout).hint = title ?: ""
    }

    fun setTextHint(textHint: String?) {
        // Stores the new hint and reapplies the required star to it.
        textContentHint = textHint
        checkToShowTitleRequired()
    }

    fun clearText() {
        // Clears the editable in place, which also runs the watcher.
        findViewById<TextInputEditText>(R.id.textInputEditText).editableText.clear()
    }

    fun disableAgainFocusEdt() {
        // Only a focused field is disabled. Focus is then cleared, and the field is enabled again
        // after 1500 ms.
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
        findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
    }

    /**
     * Receives the amount with separators removed after each text change.
     */
    interface ListenerEvent {
        fun onTextChangeAfter(text: String)
    }
}
