/*
 * Wraps an Android Spinner with an optional title row, a required marker, a start icon and a hint.
 * Most setup methods build an ArrayAdapter of display labels and store a parallel array of values
 * in listValue. They then install a selection listener that copies the chosen entry into value and
 * name before calling the caller's callback. initDataFromStyleable reads the XML attributes into
 * fields, and updateUI applies those fields to the views. setPositionByValue, getPositionByValue
 * and setPosition all work through whatever listValue the latest setup stored.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.base.BaseCustomLayout
import com.utils.ext.isVisible

import kotlinx.android.synthetic.main.item_custom_spinner.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentResponse
import pm.baoviet.office.data.model.TaskChat
import pm.baoviet.office.data.model.ValueModel

class CustomSpinner(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {

    override fun getLayoutId() = R.layout.item_custom_spinner
    /**
     * The setter gets a JVM name because the property's generated setter would have the same
     * signature as setOnTouchClickSpinner below. The listener is called from the touch listener
     * that updateUI installs.
     */
    @set:JvmName("setOnTouchClickSpinnerValue")
    var onTouchClickSpinner: OnTouchClickSpinner? = null

    fun setOnTouchClickSpinner(listener: OnTouchClickSpinner?) {
        onTouchClickSpinner = listener
    }
    var title: String? = ""
    var isShowTitle = false
    /**
     * The value and name of the last selected entry, written by the selection listeners; both stay
     * empty until a selection passes the listener's checks.
     */
    var value: String = ""
    var name: String = ""
    private var iconStart: Drawable? = null
    var textHintSpinner: String? = ""
    /**
     * Renamed on the JVM so it does not clash with setRequired(Boolean). Every assignment,
     * including the one in initDataFromStyleable, also runs setRequired.
     */
    @set:JvmName("setRequiredFlag")
    var isRequired: Boolean = true
        set(value) { field = value; setRequired(value) }
    /**
     * Parallel to the adapter's labels: adapter position i maps to listValue[i], which becomes
     * value when that label is selected.
     */
    var listValue: Array<String> = arrayOf()
    /**
     * Set only by setupSpinnerDepartment and never read anywhere in this class.
     */
    var listValueDepartment: List<DepartmentResponse.Department>? = mutableListOf()
    /**
     * Changes the marker only while ln_title is visible; when the title row is hidden, the marker
     * keeps its previous visibility.
     */
    fun setRequired(isRequired: Boolean) {
        if (ln_title.isVisible()) {
            tv_required_spinner.visibility = if (isRequired) View.VISIBLE else View.GONE
        }
    }

    /**
     * Read from the style and applied only when updateUI runs. Changing it later does not touch
     * the views; setSpinnerEnabled does.
     */
    var isEnable = true


    /**
     * The required marker shows only when isShowTitle and isRequired are both true. A non-empty
     * hint replaces the adapter with a one-entry list. For example, hint "Select" with isRequired
     * true becomes "Select*", with no space before the star.
     */
    override fun updateUI() {
        title?.let { tv_title_custom_spinner.text = it }

        if (isShowTitle) {
            tv_required_spinner.visibility = if (isRequired) View.VISIBLE else View.GONE
        } else {
            tv_required_spinner.visibility = View.GONE
        }

        if (!textHintSpinner.isNullOrEmpty()) {
            if (isRequired) {
                setSpinnerHint(textHintSpinner+ "*")
            } else {
                setSpinnerHint(textHintSpinner!!)
            }

        }
        setSpinnerEnabled(isEnable)
        // Returning false lets the spinner still handle the touch and open its drop-down. onTouch
        // runs for every MotionEvent, so one tap can call onClick more than once.
        custom_spinner.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                onTouchClickSpinner?.onClick()
                return false
            }

        })
        // With no icon from the style, img_start is hidden.
        iconStart?.let {
            img_start.visibility = View.VISIBLE
            img_start.setImageDrawable(it)
        } ?: run {
            img_start.visibility = View.GONE
        }
        ln_title.visibility = if (isShowTitle) View.VISIBLE else View.GONE

    }

    // The hint is shown as the only entry, with "-1" as its value
    fun setSpinnerHint(hint: String) {
        setupDefaultSpinner(arrayOf(hint.trim()), arrayOf("-1"), null)
    }

    /**
     * Same as setSpinnerHint, but it uses the "_change" item and drop-down layouts.
     */
    fun setSpinnerHintByChangeNotify(hint: String) {
        setupDefaultSpinnerByChangeNotify(arrayOf(hint.trim()), arrayOf("-1"), null)
    }

    /**
     * Like setSpinnerHint, but the single entry carries the caller's value instead of "-1".
     */
    fun setSpinnerHint(hint: String, value: String) {
        setupDefaultSpinner(arrayOf(hint.trim()), arrayOf(value), null)
    }

    /**
     * Only swaps the drawable. If updateUI hid img_start because the style had no icon, the view
     * stays hidden.
     */
    fun setIconStart(iconStart: Drawable) {
        img_start.setImageDrawable(iconStart)
    }

    fun setSpinnerTitle(title: String) {
        tv_title_custom_spinner.text = title
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomSpinner
    }

    /**
     * super runs after the fields are filled.
     */
    override fun initDataFromStyleable(typedArray: TypedArray) {
        // A missing attribute falls back to the default given
        // here, and title and hint become null.
        title = typedArray.getString(R.styleable.CustomSpinner_spinnerTitle)
        isRequired = typedArray.getBoolean(R.styleable.CustomSpinner_spinnerIsRequired, true)
        isEnable = typedArray.getBoolean(R.styleable.CustomSpinner_spinnerEnable, true)
        isShowTitle = typedArray.getBoolean(R.styleable.CustomSpinner_spinnerShowTitle, false)
        textHintSpinner = typedArray.getString(R.styleable.CustomSpinner_spinnerHint)
        iconStart = typedArray.getDrawable(R.styleable.CustomSpinner_spinnerIconStart)
        super.initDataFromStyleable(typedArray)
    }

    /**
     * The getter reads only custom_spinner. The setter updates both the spinner and its container.
     * It is renamed on the JVM to avoid clashing with setSpinnerEnabled(Boolean).
     */
    var isSpinnerEnabled: Boolean
        get() = custom_spinner.isEnabled
        @JvmName("setSpinnerEnabledTo") set(value) = setSpinnerEnabled(value)

    /**
     * Alias of isSpinnerEnabled, under a different property name.
     */
    var spinnerEnabled: Boolean
        get() = isSpinnerEnabled
        @JvmName("setSpinnerEnabledValue") set(value) = setSpinnerEnabled(value)

    fun setSpinnerEnabled(isEnable: Boolean) {
        custom_spinner.isEnabled = isEnable;
        ln_custom_spinner.isEnabled = isEnable
    }

    /**
     * array holds the labels and arrayValue the values; one position indexes both, so they need
     * matching lengths. A new listener object, with a fresh currentPos, replaces any earlier one
     * on every call.
     */
    fun setupDefaultSpinner(
        array: Array<String>,
        arrayValue: Array<String>,
        listener: OnItemSelectedListener?
    ) {
        listValue = arrayValue
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Starts at -1, so the first onItemSelected call passes whatever its position is.
            // Later calls for the same position return early, so value, name and the callback
            // change only when the position changes.
            var currentPos = -1
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // listValue is read at selection time, not captured here. A later setup that
                // reassigns listValue changes what this listener indexes.
                if (listValue.isNotEmpty()) {
                    if (currentPos == position) {
                        return
                    }
                    currentPos = position

                    value = listValue[position]
                    name = array[position]
                    // The adapter's item at position is the same label as array[position]; it is
                    // passed as the callback's name argument.
                    listener?.onItemSelected(position, adapter.getItem(position)!!, listValue[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    /**
     * Same flow as setupDefaultSpinner, with the "_change" item and drop-down layouts.
     */
    fun setupDefaultSpinnerByChangeNotify(
        array: Array<String>,
        arrayValue: Array<String>,
        listener: OnItemSelectedListener?
    ) {
        listValue = arrayValue
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item_change, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_change)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            var currentPos = -1
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (listValue.isNotEmpty()) {
                    if (currentPos == position) {
                        return
                    }
                    currentPos = position

                    value = listValue[position]
                    name = array[position]
                    listener?.onItemSelected(position, adapter.getItem(position)!!, listValue[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    /**
     * The caller's framework listener is installed directly. listValue, value and name are left as
     * they were, so lookups by value still use the previous setup's values.
     */
    fun setupSpinner(
        array: Int,
        listener: AdapterView.OnItemSelectedListener
    ) {
        val adapter = ArrayAdapter.createFromResource(context, array, R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = listener
    }

    /**
     * Both arguments are string-array resource ids. The labels come from the array resource, and
     * listValue is loaded from arrayValue.
     */
    fun setupSpinner(
        array: Int,
        arrayValue: Int,
        listener: OnItemSelectedListener?
    ) {
        listValue = resources.getStringArray(arrayValue)

        val adapter = ArrayAdapter.createFromResource(context, array, R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            var currentPos = -1
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Unlike setupDefaultSpinner, there is no empty-listValue check here; listValue
                // and the re-read label array are indexed directly.
                if (currentPos == position) {
                    return
                }
                currentPos = position
                value = listValue[position]
                val nameList = resources.getStringArray(array)
                name = nameList[position]
                listener?.onItemSelected(position, adapter.getItem(position)!!.toString(), listValue[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Marks the first label as required by removing every "*", trimming and appending " *".
     * "Type*" and "Type *" both become "Type *", so repeated calls on the same array add no extra
     * stars. The caller's array is changed in place, and the adapter uses the right-aligned item
     * layout.
     */
    fun setupSpinnerRight(
        array: Array<String>,
        arrayValue: Array<String>,
        isRequired: Boolean,
        listener: OnItemSelectedListener?
    ) {
        listValue = arrayValue
        if (isRequired && array.isNotEmpty()) {
            array[0] = array[0].replace("*", "", true).trim() + " *"
        }
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item_right, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            var currentPos = -1
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (listValue.isNotEmpty()) {
                    if (currentPos == position) {
                        return
                    }
                    currentPos = position
                    value = listValue[position]
                    name = array[position]
                    listener?.onItemSelected(position, adapter.getItem(position)!!, listValue[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    /**
     * Same as setupSpinnerRight, but with the standard item layout.
     */
    fun setupSpinner(
        array: Array<String>,
        arrayValue: Array<String>,
        isRequired: Boolean,
        listener: OnItemSelectedListener?
    ) {
        listValue = arrayValue
        if (isRequired && array.isNotEmpty()) {
            array[0] = array[0].replace("*", "", true).trim() + " *"
        }
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            var currentPos = -1
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (listValue.isNotEmpty()) {
                    if (currentPos == position) {
                        return
                    }
                    currentPos = position
                    value = listValue[position]
                    name = array[position]
                    listener?.onItemSelected(position, adapter.getItem(position)!!, listValue[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    /**
     * Labels are the prompt string followed by each department's name, so label count is the
     * department count plus one. listValue is not updated here. Selection handling is left to
     * CustomSpinnerSetupSpinnerDepartmentClosure.
     */
    fun setupSpinnerDepartment(
        arrayValue: List<DepartmentResponse.Department>?,
        listener: OnItemSelectedListenerDepartment?
    ) {
        val array = mutableListOf<String>()
        listValueDepartment = arrayValue
        array.add(context.getString(R.string.timekeeping_personal))

        for (i in 0 until (listValueDepartment?.size ?: 0)) {
            // A null department or null name becomes the text "null" through toString(), so every
            // department still gets one label.
            array.add(listValueDepartment?.get(i)?.name.toString())
        }

        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener =
            CustomSpinnerSetupSpinnerDepartmentClosure(arrayValue, listener)
    }

    /**
     * One label per ValueModel title, with no prompt entry. A null title shows as "null".
     * listValue is not updated, so lookups by value and setPosition still use the previous setup's
     * values.
     */
    fun setupSpinnerType(
        arrayValue: List<ValueModel>?,
        listener: OnItemSelectedListenerType?
    ) {
        val array: MutableList<String> = mutableListOf()
        for (i in 0 until (arrayValue?.size ?: 0)) {
            array.add(arrayValue?.get(i)?.title.toString())
        }

        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener =
            CustomSpinnerSetupSpinnerTypeClosure(arrayValue, listener)
    }


    /**
     * Unlike setupSpinner, " *" is appended without first removing existing stars. Passing the
     * same array twice gives "Label * *".
     */
    fun setupSpinnerByChangeNotify(
        array: Array<String>,
        arrayValue: Array<String>,
        isRequired: Boolean,
        listener: OnItemSelectedListener?
    ) {
        listValue = arrayValue
        if (isRequired && array.isNotEmpty()) {
            array[0] = array[0] + " *"
        }
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item_change, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_change)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            var currentPos = -1
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (listValue.isNotEmpty()) {
                    if (currentPos == position) {
                        return
                    }
                    currentPos = position
                    value = listValue[position]
                    name = array[position]
                    listener?.onItemSelected(position, adapter.getItem(position)!!, listValue[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    /**
     * Builds labels and values in step: the prompt gets "-1", and each task gets its id as text. A
     * task with a null id or null task_name is skipped entirely. For example, three tasks with one
     * unnamed yield three entries: the prompt plus two tasks.
     */
    fun setupSpinnerTask(
        array: Array<TaskChat>,
        listener: OnItemSelectedListener?
    ) {
        val arrayValue = mutableListOf<String>()
        val listTaskName = mutableListOf<String>()
        // First entry is the prompt, with "-1" as its value
        listTaskName.add(context.getString(R.string.txt_chon_cv_thay_doi))
        arrayValue.add("-1")
        array.forEach { taskChat ->
            taskChat.id?.let { taskId ->
                taskChat.task_name?.let { taskName ->
                    arrayValue.add(taskId.toString())
                    listTaskName.add(taskName)
                }
            }
        }
        // listValue is set before the adapter and listener, so a selection always finds values
        // aligned with listTaskName.
        listValue = arrayValue.toTypedArray()


        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, listTaskName.toTypedArray())
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            var currentPos = -1
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (listValue.isNotEmpty()) {
                    if (currentPos == position) {
                        return
                    }
                    currentPos = position
                    value = listValue[position]
                    name = listTaskName.get(position)
                    listener?.onItemSelected(position, adapter.getItem(position)!!, listValue[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    /**
     * Same as setupDefaultSpinner without the empty-listValue check; listValue and array are
     * indexed directly on selection.
     */
    fun initSpinner(
        array: Array<String>,
        arrayValue: Array<String>,
        listener: OnItemSelectedListener?
    ) {
        listValue = arrayValue
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        custom_spinner.adapter = adapter
        custom_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            var currentPos = -1
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (currentPos == position) {
                    return
                }
                currentPos = position
                value = listValue[position]
                name = array[position]
                listener?.onItemSelected(position, adapter.getItem(position)!!, listValue[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Compares ignoring case and selects the first match only. With no match, the current
     * selection is left unchanged.
     */
    fun setPositionByValue(value: String) {
        for (i in listValue.indices) {
            if (listValue[i].equals(value, true)) {
                Log.d("CUSTOM SPINNER", "SELECT ITEM $i")
                custom_spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * Case-insensitive lookup of a value's position. A miss returns 0, the same as a match on the
     * first entry. For example, with ["-1","A","B"], "b" gives 2 and "C" gives 0.
     */
    fun getPositionByValue(value: String): Int {
        for (i in listValue.indices) {
            if (listValue[i].equals(value, true)) {
                return i
            }
        }
        return 0
    }

    /**
     * Reads the spinner's selected position. Writes go through setPosition, renamed on the JVM to
     * avoid clashing with setPosition(Int).
     */
    var position: Int
        get() = custom_spinner.selectedItemPosition
        @JvmName("setPositionTo") set(value) = setPosition(value)

    /**
     * Does nothing while listValue is empty, even if the adapter has items. An
     * ArrayIndexOutOfBoundsException from setSelection is caught and printed instead of
     * propagating.
     */
    fun setPosition(pos: Int) {
        try {
            if (listValue.isNotEmpty()) {
                custom_spinner.setSelection(pos)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike setPosition, this does not check listValue first.
     */
    fun setFirstPosition() {
        custom_spinner.setSelection(0)
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda. name is the adapter label and value is
     * the matching listValue entry.
     */
    fun interface OnItemSelectedListener {
        fun onItemSelected(position: Int, name: String, value: String)
    }

    /**
     * Callback type passed on to CustomSpinnerSetupSpinnerDepartmentClosure by
     * setupSpinnerDepartment.
     */
    interface OnItemSelectedListenerDepartment {
        fun onItemSelected(position: Int, value: DepartmentResponse.Department?)
    }

    /**
     * Callback type passed on to CustomSpinnerSetupSpinnerTypeClosure by setupSpinnerType.
     */
    interface OnItemSelectedListenerType {
        fun onItemSelected(position: Int, value: ValueModel)
    }

    /**
     * Called from the spinner's touch listener that updateUI installs.
     */
    interface OnTouchClickSpinner {
        fun onClick()
    }
}
