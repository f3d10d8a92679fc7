/*
 * A labelled drop-down field built on a Material TextInputLayout wrapping an AutoCompleteTextView,
 * configured first from XML attributes and then through setters. setupSpinner pairs a list of
 * display labels with a parallel list of values; a tap on an item copies both into the public name
 * and value fields and forwards them to an optional listener. Position 0 is treated as a
 * placeholder whose text is cleared when picked. setPositionByValue and setPosition change the
 * shown text programmatically, but they do not update name or value.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import com.base.BaseCustomLayout
import com.google.android.material.textfield.TextInputLayout

import pm.baoviet.office.R

class CustomSpinnerMaterial(context: Context, attributeSet: AttributeSet) : BaseCustomLayout(context, attributeSet) {
    /**
     * Holds the labels passed to the most recent setupSpinner call; it stays null until that call.
     */
    var adapter: ArrayAdapter<String>? = null
    var title: String = ""
    var colorLabel: Int = 0
    var value: String = ""
    var name: String = ""
    var textError: String = ""
    var isEnable: Boolean = true
    /**
     * Read only by setTextLabelTitle, which puts the star string in front of the title when this
     * is true.
     */
    private var isRequired: Boolean = false
    /**
     * When true, updateUI turns on the error area from the start, rather than waiting for
     * showTexError.
     */
    private var isShowErrorText = false

    /**
     * The values that match the adapter's items by index; it is replaced on every setupSpinner
     * call.
     */
    var listValue = ArrayList<String>()
    var onTouchClickSpinner : OnTouchClickSpinner? = null
    override fun getLayoutId(): Int {
        return R.layout.spinner_custom_material
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomSpinnerMaterial
    }

    override fun initDataFromStyleable(a: TypedArray) {
        title = a.getString(R.styleable.CustomSpinnerMaterial_spinnerMaterialTitle) ?: ""
        isRequired = a.getBoolean(R.styleable.CustomSpinnerMaterial_spinnerMaterialIsRequired, false)
        isEnable = a.getBoolean(R.styleable.CustomSpinnerMaterial_spinnerMaterialEnable, true)
        isShowErrorText = a.getBoolean(R.styleable.CustomSpinnerMaterial_spinnerShowErrorText, false)
        // Falls back to a fixed blue when the attribute is absent.
        colorLabel = a.getColor(R.styleable.CustomSpinnerMaterial_spinnerLabelColor, Color.parseColor("#187bbb"))
        textError = a.getString(R.styleable.CustomSpinnerMaterial_spinnerErrorText) ?: ""
        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        setTextLabelTitle(title)
        setSpinnerEnabled(isEnable)

        // The local title here shadows the title property; it refers to the layout, not the text.
        if (isShowErrorText) {
            val title = findViewById<TextInputLayout>(R.id.filledDropdown)
            title.isErrorEnabled = true
        }
    }

    /**
     * Adds the star after the current title and rewrites the hint; it does not change isRequired,
     * and each call with true adds one more star.
     */
    fun setRequired(isRequired: Boolean) {
        if(isRequired) title += resources.getString(R.string.star)
        findViewById<TextInputLayout>(R.id.filledDropdown).hint = title
    }

    /**
     * Builds a one-item list whose value is "-1". Because it sits at position 0, picking it clears
     * the field's text.
     */
    fun setSpinnerHint(hint: String) {
        setupSpinner(arrayOf(hint.trim()), arrayOf("-1"), null)
    }

    fun setSpinnerHint(hint: String, value: String) {
        setupSpinner(arrayOf(hint.trim()), arrayOf(value), null)
    }

    fun setSpinnerTitle(title: String) {
        val layout = findViewById<TextInputLayout>(R.id.filledDropdown)

        layout.hint = title
    }

    /**
     * Rebuilds title from the label and shows it as the floating hint, with the star in front when
     * the field is required, for example "Name" becomes star + "Name".
     */
    private fun setTextLabelTitle(textLabel: String?) {
        val layout = findViewById<TextInputLayout>(R.id.filledDropdown)
        layout.isHintEnabled = true

        title = textLabel ?: ""

        if (isRequired) {
            title = resources.getString(R.string.star) + title
        }

        layout.hint = title
    }

    /**
     * The outer layout and the inner text field are both toggled so that the hint styling and the
     * input stay in step.
     */
    fun setSpinnerEnabled(enable: Boolean) {
        this.isEnable = enable

        val layout = findViewById<TextInputLayout>(R.id.filledDropdown)
        layout.isEnabled = enable

        val editText = findViewById<AutoCompleteTextView>(R.id.edtFilled)
        editText.isEnabled = enable
    }

    /**
     * arrayValue must be at least as long as arrayItem, because a tap on position p reads
     * listValue[p] and throws otherwise.
     */
    fun setupSpinner(arrayItem: Array<String>, arrayValue: Array<String>, listener: OnItemSelectedListener?) {
        listValue = arrayValue.toCollection(ArrayList())
        adapter = ArrayAdapter(
            context,
            R.layout.dropdown_menu_popup_item,
            arrayItem
        )
        findViewById<AutoCompleteTextView>(R.id.edtFilled).setAdapter(adapter)
        findViewById<AutoCompleteTextView>(R.id.edtFilled).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 acts as the empty choice: the text is cleared and the field is marked
                // unselected, yet name and value still take item 0.
                if (position == 0) {
                    findViewById<AutoCompleteTextView>(R.id.edtFilled).isSelected = false
                    findViewById<AutoCompleteTextView>(R.id.edtFilled).setText("")
                } else {
                    findViewById<AutoCompleteTextView>(R.id.edtFilled).isSelected = true
                    // setSelection moves the text cursor, so the position is capped at the text
                    // length; position 5 with the text "Ha" gives a cursor of 2.
                    findViewById<AutoCompleteTextView>(R.id.edtFilled).setSelection(
                        position.coerceAtMost(findViewById<AutoCompleteTextView>(R.id.edtFilled).text.length)
                    )
                }
                name = arrayItem[position]
                value = listValue[position]
                if (listener != null) {
                    // The listener gets the label from the adapter and the value from listValue
                    // for the same position.
                    listener.onItemSelected(position, adapter?.getItem(position)!!.toString(), listValue[position])
                }
            }
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, name: String, value: String)
    }

    interface OnTouchClickSpinner{
        fun onClick()
    }

    /**
     * The message goes into helperText, while isErrorEnabled switches the layout into its error
     * state.
     */
    fun showTexError(textError: String) {
        val layout = findViewById<TextInputLayout>(R.id.filledDropdown)
        layout.isErrorEnabled = true
        layout.helperText = textError
    }

    fun hideTextError() {
        val layout = findViewById<TextInputLayout>(R.id.filledDropdown)
        layout.helperText = ""
        layout.isErrorEnabled = false
    }

    fun setFirstPosition() {
        findViewById<AutoCompleteTextView>(R.id.edtFilled).setSelection(0)
    }

    /**
     * Matches values without regard to case and stops at the first hit; when nothing matches, the
     * field is left as it is.
     */
    fun setPositionByValue(value: String) {
        for (i in listValue.indices) {
            if (listValue[i].equals(value, true)) {
                Log.d("CUSTOM SPINNER MATERIAL", "SELECT ITEM $i")
                // Passing false as the filter flag sets the text without filtering the adapter or
                // opening the drop-down.
                findViewById<AutoCompleteTextView>(R.id.edtFilled).setText(
                    findViewById<AutoCompleteTextView>(R.id.edtFilled).adapter.getItem(
                        i
                    ).toString(), false
                )
                findViewById<AutoCompleteTextView>(R.id.edtFilled).setSelection(
                    i.coerceAtMost(findViewById<AutoCompleteTextView>(R.id.edtFilled).text.length)
                )
                break
            }
        }
    }

    /**
     * Does nothing before setupSpinner has filled listValue; an out-of-range pos or cursor throws,
     * and the error is only printed.
     */
    fun setPosition(pos: Int) {
        try {
            if (listValue.isNotEmpty()) {
                findViewById<AutoCompleteTextView>(R.id.edtFilled).isSelected = true
                findViewById<AutoCompleteTextView>(R.id.edtFilled).setText(
                    findViewById<AutoCompleteTextView>(
                        R.id.edtFilled
                    ).adapter.getItem(pos).toString(), false
                )
                findViewById<AutoCompleteTextView>(R.id.edtFilled).setSelection(pos)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
