/*
 * Builds its whole panel in code, under a header that toggles it: a field spinner, one shared text
 * box, a list spinner, two date labels and a results list. showInputFor shows only the ones the
 * current field needs. Values are kept per field in maps, so switching fields never loses them,
 * and search reads all the maps at once and sends them in one navigator call, statement or task
 * style according to quickSearchType. Lists are fetched the first time their field is chosen.
 * Department and people lookups start from the keyboard's search action, and their results come
 * back as check boxes.
 */
package pm.baoviet.office.widget

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import java.util.Calendar
import java.util.Locale

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.enum_.QuickSearchType
import pm.baoviet.office.data.model.enum_.TypeSearch

/**
 * The quick search panel over the task, report and statement lists. A header opens and closes the
 * panel; in it the user picks one field to search by (TypeSearch), fills it in, and may pick
 * further fields: every value given stays until cleared and all of them go out with the search.
 * Lists (task types, statuses, priorities, statement sources), departments and people are asked of
 * the navigator and come back through the set* functions. The layout's quickSearchType attribute
 * (QuickSearchType) says which fields are offered and which search is started.
 */
class QuickSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The host screen implements this; every call out of the view goes through it, and with no
     * navigator set, the calls are skipped.
     */
    interface QuickSearchViewNavigator {
        fun onGetTaskType()

        fun onGetTaskStatus()

        fun onGetTaskPriority()

        /** Loads the statement lists (emergency level, status, type); they come to setDataToTrinh. */
        fun getEmergencyLevel()

        fun onSearchListDonViWithText(textSearch: String)

        /**
         * typeSearch tells the host which people field is looking; lookUp always asks for page 0.
         */
        fun onSearchCanBoByNameOrTelephone(typeSearch: TypeSearch?, textSearch: String, contactPage: Int)

        /**
         * Called after the clear button has reset this view's own values.
         */
        fun onClearDataSearch()

        fun hideKeyBoard()

        /**
         * Id arguments are comma-joined lists or null; text and list arguments are null when no
         * value is given.
         */
        fun onSearchWith(
            typeQuickSearch: QuickSearchType?,
            taskType: String?,
            taskName: String?,
            taskStatus: String?,
            taskPriority: String?,
            listIdDonViThucHienString: String?,
            listIdDonViDauMoiString: String?,
            listIdExcutorString: String?,
            listIdCanBoDauMoiString: String?,
            timeUpdateReportFrom: String?,
            timeUpdateReportTo: String?
        )

        fun onSearchWithStatement(
            soTT: String?,
            capDoKhan: String?,
            statusTT: String?,
            tenTT: String?,
            typeTT: String?,
            security: String?,
            timeFrom: String?,
            timeTo: String?,
            listIdNguoiTrinh: String?,
            listIdNguoiPheDuyet: String?,
            deXuatThanhToanTT: String?
        )

        /** Search of the statements whose destination is to be marked, by name. */
        fun onSearchTTCheckInWithText(textSearch: String)

        /** Told when that search is chosen (true) and left (false). */
        fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean)
    }

    companion object {
        const val TAG = "QuickSearchView"

        /**
         * Field groups: each one decides which input showInputFor shows and where a field's value
         * is stored. A field in none of them, like TAT_CA, shows no input and stores nothing.
         */
        private val TEXT_FIELDS = listOf(TypeSearch.CONG_VIEC, TypeSearch.SO_TO_TRINH, TypeSearch.TEN_TO_TRINH, TypeSearch.TO_TRINH_CAN_DANH_DAU_DIEM_DEN)
        private val LIST_FIELDS = listOf(
            TypeSearch.LOAI_CONG_VIEC, TypeSearch.TRANG_THAI, TypeSearch.MUC_DO_UU_TIEN, TypeSearch.CAP_DO_KHAN,
            TypeSearch.TRANG_THAI_TO_TRINH, TypeSearch.LOAI_TO_TRINH, TypeSearch.TRANG_THAI_THANH_TOAN
        )
        private val DATE_FIELDS = listOf(TypeSearch.THOI_GIAN, TypeSearch.THOI_GIAN_TO_TRINH)
        private val CONTACT_FIELDS = listOf(TypeSearch.CAN_BO_THUC_HIEN, TypeSearch.CAN_BO_DAU_MOI, TypeSearch.NGUOI_TRINH, TypeSearch.NGUOI_DUYET)
        private val DEPARTMENT_FIELDS = listOf(TypeSearch.DON_VI_THUC_HIEN, TypeSearch.DON_VI_DAU_MOI)
    }

    private var navigator: QuickSearchViewNavigator? = null

    private val quickSearchType: QuickSearchType
    private val options: List<TypeSearch>
    /**
     * The field on screen now; it starts at TAT_CA, the first entry of every options list.
     */
    private var option = TypeSearch.TAT_CA

    // The values given so far: text by field, the chosen entry's id by list field, ids by
    // department and people field, and the date range.
    private val texts = HashMap<TypeSearch, String>()
    /**
     * The keys are option ids, not labels, so they can go straight into the search call.
     */
    private val chosen = HashMap<TypeSearch, String>()
    /**
     * Per field, id to name in tick order, so the joined ids keep the order in which the boxes
     * were ticked.
     */
    private val picked = HashMap<TypeSearch, LinkedHashMap<String, String>>()
    private var timeFrom: String? = null
    private var timeTo: String? = null

    // Entries (id, name) of each list field, once loaded
    private val lists = HashMap<TypeSearch, List<Pair<String, String>>>()

    // The field that the departments or people shown were searched for
    private var resultsFor: TypeSearch? = null

    private val body = LinearLayout(context).apply { orientation = VERTICAL }
    private val spOption = Spinner(context)
    /**
     * Single-line with a search key, so the keyboard's action can start a people or department
     * lookup.
     */
    private val edtText = EditText(context).apply {
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }
    private val spChoice = Spinner(context)
    private val tvFrom = TextView(context)
    private val tvTo = TextView(context)
    private val llDates = LinearLayout(context)
    private val llResults = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.QuickSearchView)
        // The int attribute (0 when absent) is turned into a QuickSearchType; a null result falls
        // back to the report search.
        quickSearchType = QuickSearchType.valueOf(a.getInt(R.styleable.QuickSearchView_quickSearchType, 0)) ?: QuickSearchType.SEARCH_FOR_REPORT
        a.recycle()
        // Each list starts with TAT_CA, so spinner position 0 always means all.
        options = when (quickSearchType) {
            QuickSearchType.SEARCH_FOR_STATEMENT -> listOf(
                TypeSearch.TAT_CA, TypeSearch.SO_TO_TRINH, TypeSearch.TEN_TO_TRINH, TypeSearch.CAP_DO_KHAN,
                TypeSearch.TRANG_THAI_TO_TRINH, TypeSearch.LOAI_TO_TRINH, TypeSearch.NGUOI_TRINH, TypeSearch.NGUOI_DUYET,
                TypeSearch.THOI_GIAN_TO_TRINH, TypeSearch.TRANG_THAI_THANH_TOAN, TypeSearch.TO_TRINH_CAN_DANH_DAU_DIEM_DEN
            )
            QuickSearchType.SEARCH_FOR_MY_TASK -> listOf(
                TypeSearch.TAT_CA, TypeSearch.LOAI_CONG_VIEC, TypeSearch.CONG_VIEC, TypeSearch.MUC_DO_UU_TIEN,
                TypeSearch.TRANG_THAI, TypeSearch.THOI_GIAN
            )
            else -> listOf(
                TypeSearch.TAT_CA, TypeSearch.LOAI_CONG_VIEC, TypeSearch.CONG_VIEC, TypeSearch.MUC_DO_UU_TIEN,
                TypeSearch.TRANG_THAI, TypeSearch.THOI_GIAN, TypeSearch.DON_VI_THUC_HIEN, TypeSearch.CAN_BO_THUC_HIEN,
                TypeSearch.CAN_BO_DAU_MOI, TypeSearch.DON_VI_DAU_MOI
            )
        }
        // The payment-offer flag is the one list known without asking: yes (1) or no (0)
        lists[TypeSearch.TRANG_THAI_THANH_TOAN] = listOf(
            "1" to context.getString(R.string.quick_search_co),
            "0" to context.getString(R.string.quick_search_khong)
        )

        addView(TextView(context).apply {
            text = context.getString(R.string.quick_search)
            // The header only toggles the body; closing it resets nothing.
            setOnClickListener { body.visibility = if (body.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        })
        body.visibility = View.GONE
        addView(body)

        // The spinner labels come from label in the same order as options, so spinner positions
        // index options directly.
        spOption.adapter = spinnerAdapter(options.map { label(it) })
        spOption.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                choose(options[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        body.addView(spOption)

        edtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only text fields keep typed text; for people and department fields the box is
                // just the lookup query and is not stored.
                if (option in TEXT_FIELDS) texts[option] = s.toString().trim()
            }
        })
        edtText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && (option in CONTACT_FIELDS || option in DEPARTMENT_FIELDS)) {
                lookUp()
                true
            } else false
        }
        body.addView(edtText)

        spChoice.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first entry is "all": no value for the field
                val entries = lists[option] ?: return
                // The entry index is the position minus one: with entries [A, B], position 2
                // stores B's id and position 0 removes the value.
                if (position == 0) chosen.remove(option) else chosen[option] = entries[position - 1].first
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        body.addView(spChoice)

        // Both dates form one pair, shared by the task date field and the statement date field.
        tvFrom.setOnClickListener { pickDate(tvFrom) { timeFrom = it } }
        tvTo.setOnClickListener { pickDate(tvTo) { timeTo = it } }
        llDates.addView(tvFrom, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        llDates.addView(tvTo, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        body.addView(llDates)
        body.addView(llResults)

        val buttons = LinearLayout(context)
        buttons.addView(Button(context).apply {
            text = context.getString(R.string.quick_search_xoa)
            setOnClickListener {
                // Clears this view first, then lets the host clear its own results.
                resetChoiceInit()
                navigator?.onClearDataSearch()
            }
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(context).apply {
            text = context.getString(R.string.quick_search_tim)
            setOnClickListener { search() }
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        body.addView(buttons)

        // Lays out the TAT_CA state, which shows no input.
        showInputFor(option)
    }

    fun setNavigatorListener(navigator: QuickSearchViewNavigator) {
        this.navigator = navigator
    }

    /**
     * Opens the panel at once (the report screen starts with it open).
     */
    fun initScreenShowOptionSearch() {
        body.visibility = View.VISIBLE
    }

    /**
     * Forgets every value given and goes back to the first field, "all".
     */
    fun resetChoiceInit() {
        // resultsFor is cleared too, so showResults drops lookup results that arrive after the
        // clear.
        texts.clear()
        chosen.clear()
        picked.clear()
        timeFrom = null
        timeTo = null
        resultsFor = null
        llResults.removeAllViews()
        spOption.setSelection(0)
        // choose is called directly, so the switch happens now rather than whenever the spinner's
        // listener runs; if TO_TRINH_CAN_DANH_DAU_DIEM_DEN was on, this also sends the host a
        // false notice.
        choose(TypeSearch.TAT_CA)
    }

    fun setDataTaskType(taskCatalogs: List<DataSourceItem>) = setList(TypeSearch.LOAI_CONG_VIEC, taskCatalogs)

    fun setDataSpTaskStatus(listTaskStatus: List<DataSourceItem>) = setList(TypeSearch.TRANG_THAI, listTaskStatus)

    fun setDataSpTaskPriority(taskPriorities: List<DataSourceItem>) = setList(TypeSearch.MUC_DO_UU_TIEN, taskPriorities)

    /**
     * One answer fills all three statement lists, which matches choose asking getEmergencyLevel
     * for any of them.
     */
    fun setDataToTrinh(sourceType: DataSourceType) {
        setList(TypeSearch.CAP_DO_KHAN, sourceType.typePriority)
        setList(TypeSearch.TRANG_THAI_TO_TRINH, sourceType.statusProposal)
        setList(TypeSearch.LOAI_TO_TRINH, sourceType.typeProposal)
    }

    fun setDataForSearchDonViThucHien(listDonViThucHien: List<PhongBanPhoiHop>) {
        // Ids become strings to match the keys of picked; a null name shows as an empty label.
        showResults(listDonViThucHien.map { it.id.toString() to (it.name ?: "") })
    }

    fun setDataContacts(contacts: List<Contact>) {
        // The label is fullName, else name, then the mobile, with nulls skipped: name A with
        // mobile 0912 shows "A - 0912", and with no mobile just "A".
        showResults(contacts.map { it.id.toString() to listOfNotNull(it.fullName ?: it.name, it.mobile).joinToString(" - ") })
    }

    fun searchCanBoContactFailure(messageError: String) {
        // The message replaces any listed results; values already ticked stay in picked.
        llResults.removeAllViews()
        llResults.addView(TextView(context).apply { text = messageError })
    }

    private fun choose(typeSearch: TypeSearch) {
        val previous = option
        option = typeSearch
        // The host hears about TO_TRINH_CAN_DANH_DAU_DIEM_DEN only on a real change, so choosing
        // it twice sends a single true.
        if (previous != typeSearch) {
            if (previous == TypeSearch.TO_TRINH_CAN_DANH_DAU_DIEM_DEN) navigator?.chosenSearchTTCanDanhDanhDiemDen(false)
            if (typeSearch == TypeSearch.TO_TRINH_CAN_DANH_DAU_DIEM_DEN) navigator?.chosenSearchTTCanDanhDanhDiemDen(true)
        }
        showInputFor(typeSearch)
        // Lists load once, the first time their field is shown; TRANG_THAI_THANH_TOAN is filled in
        // init, so the else branch is reached only for the three statement lists.
        if (typeSearch in LIST_FIELDS && lists[typeSearch] == null) {
            when (typeSearch) {
                TypeSearch.LOAI_CONG_VIEC -> navigator?.onGetTaskType()
                TypeSearch.TRANG_THAI -> navigator?.onGetTaskStatus()
                TypeSearch.MUC_DO_UU_TIEN -> navigator?.onGetTaskPriority()
                else -> navigator?.getEmergencyLevel()
            }
        }
    }

    private fun showInputFor(typeSearch: TypeSearch) {
        val searchesPeople = typeSearch in CONTACT_FIELDS || typeSearch in DEPARTMENT_FIELDS
        edtText.visibility = if (typeSearch in TEXT_FIELDS || searchesPeople) View.VISIBLE else View.GONE
        // setText runs the text watcher with option already set to the new field, so a text field
        // gets its own value written back, or an empty entry that orNull later treats as no value.
        edtText.setText(texts[typeSearch] ?: "")
        edtText.hint = label(typeSearch)
        spChoice.visibility = if (typeSearch in LIST_FIELDS) View.VISIBLE else View.GONE
        // Rebuilding the choice spinner here restores the field's saved entry.
        if (typeSearch in LIST_FIELDS) fillChoice(typeSearch)
        llDates.visibility = if (typeSearch in DATE_FIELDS) View.VISIBLE else View.GONE
        tvFrom.text = timeFrom ?: context.getString(R.string.quick_search_tu_ngay)
        tvTo.text = timeTo ?: context.getString(R.string.quick_search_den_ngay)
        llResults.visibility = if (searchesPeople) View.VISIBLE else View.GONE
        // Results stay only when coming back to the field they were looked up for; ticks are kept
        // in picked either way.
        if (resultsFor != typeSearch) llResults.removeAllViews()
    }

    private fun setList(typeSearch: TypeSearch, items: List<DataSourceItem>) {
        // Replaces any earlier entries of the field.
        lists[typeSearch] = items.map { it.id.toString() to (it.name ?: "") }
        // For a field not on screen, showInputFor builds the spinner later.
        if (option == typeSearch) fillChoice(typeSearch)
    }

    private fun fillChoice(typeSearch: TypeSearch) {
        val entries = lists[typeSearch] ?: emptyList()
        spChoice.adapter = spinnerAdapter(listOf(context.getString(R.string.tat_ca)) + entries.map { it.second })
        // indexOfFirst gives -1 when nothing is chosen, so +1 selects "all"; a chosen id at entry
        // 2 selects position 3.
        spChoice.setSelection(entries.indexOfFirst { it.first == chosen[typeSearch] } + 1)
    }

    private fun lookUp() {
        navigator?.hideKeyBoard()
        // Remembers which field asked, so the answer, which carries no field, lands on that field
        // in showResults.
        resultsFor = option
        val text = edtText.text.toString().trim()
        if (option in DEPARTMENT_FIELDS) {
            navigator?.onSearchListDonViWithText(text)
        } else {
            navigator?.onSearchCanBoByNameOrTelephone(option, text, 0)
        }
    }

    /**
     * Lists what the lookup found, each with a check box; the ticked ones are the field's values.
     */
    private fun showResults(entries: List<Pair<String, String>>) {
        val field = resultsFor ?: return
        // Tick state lives in picked and not in the check boxes, so it survives new result lists
        // and field changes.
        val ids = picked.getOrPut(field) { LinkedHashMap() }
        llResults.removeAllViews()
        entries.forEach { (id, name) ->
            llResults.addView(CheckBox(context).apply {
                text = name
                isChecked = ids.containsKey(id)
                setOnCheckedChangeListener { _, isChecked -> if (isChecked) ids[id] = name else ids.remove(id) }
            })
        }
    }

    private fun pickDate(target: TextView, onSet: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            val date = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)
            target.text = date
            onSet(date)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun search() {
        // With no navigator, both the keyboard call and the search are skipped.
        navigator?.hideKeyBoard()
        val navigator = navigator ?: return
        // This field searches alone: all other stored values are ignored.
        if (option == TypeSearch.TO_TRINH_CAN_DANH_DAU_DIEM_DEN) {
            navigator.onSearchTTCheckInWithText(texts[option] ?: "")
            return
        }
        if (quickSearchType == QuickSearchType.SEARCH_FOR_STATEMENT) {
            // Security has no field of its own here, so it is never a filter
            navigator.onSearchWithStatement(
                texts[TypeSearch.SO_TO_TRINH].orNull(),
                chosen[TypeSearch.CAP_DO_KHAN],
                chosen[TypeSearch.TRANG_THAI_TO_TRINH],
                texts[TypeSearch.TEN_TO_TRINH].orNull(),
                chosen[TypeSearch.LOAI_TO_TRINH],
                null,
                timeFrom,
                timeTo,
                ids(TypeSearch.NGUOI_TRINH),
                ids(TypeSearch.NGUOI_DUYET),
                chosen[TypeSearch.TRANG_THAI_THANH_TOAN]
            )
        } else {
            // The task and report search: quickSearchType tells the host which one it is, and the
            // shared date pair fills the report update range.
            navigator.onSearchWith(
                quickSearchType,
                chosen[TypeSearch.LOAI_CONG_VIEC],
                texts[TypeSearch.CONG_VIEC].orNull(),
                chosen[TypeSearch.TRANG_THAI],
                chosen[TypeSearch.MUC_DO_UU_TIEN],
                ids(TypeSearch.DON_VI_THUC_HIEN),
                ids(TypeSearch.DON_VI_DAU_MOI),
                ids(TypeSearch.CAN_BO_THUC_HIEN),
                ids(TypeSearch.CAN_BO_DAU_MOI),
                timeFrom,
                timeTo
            )
        }
    }

    /**
     * Maps both null and empty to null, so an untouched or emptied field sends no filter.
     */
    private fun String?.orNull(): String? = if (isNullOrEmpty()) null else this

    /**
     * Ticking 5 then 2 gives "5,2"; with nothing ticked the join gives "", which becomes null.
     */
    private fun ids(typeSearch: TypeSearch): String? = picked[typeSearch]?.keys?.joinToString(",")?.orNull()

    private fun spinnerAdapter(labels: List<String>) =
        ArrayAdapter(context, android.R.layout.simple_spinner_item, labels).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

    /**
     * Indexes the string array by enum ordinal, so the array must list one label for each
     * TypeSearch in declaration order.
     */
    private fun label(typeSearch: TypeSearch): String = context.resources.getStringArray(R.array.quick_search_fields)[typeSearch.ordinal]
}
