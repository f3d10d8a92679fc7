/*
 * Shows a dialog in which a task's progress is either approved, with a completion level, an
 * evaluation and an optional score and comment, or rejected with a reason. updateUI wires the
 * radio group, spinners and keyboard hiding, then works in one of two modes. In edit mode it loads
 * both option lists. In view mode it fetches the saved report and locks every input. The
 * overridden navigator methods receive the loaded lists, the report and the save outcome. The
 * stored report is shared state: getEvaluatingReport sets it, and the spinner setup methods read
 * it to preselect saved values.
 */
package pm.baoviet.office.ui.dialog.evaluation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.utils.KeyboardUtils
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.ProgressEvaluatingBV
import pm.baoviet.office.data.model.request.ProgressEvaluatingVM
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.databinding.EvaluationDialogBinding
import pm.baoviet.office.widget.CustomSpinner

class EvaluationDialog : BaseDialogAndroidX<EvaluationDialogBinding, EvaluationViewModel>(),
    EvaluationNavigator {
    /**
     * Lets the host react after a successful save; only saveEvaluatingSuccess calls it, and only
     * after the dialog is dismissed.
     */
    interface EvaluateListener {
        fun onEvaluateSuccess()
    }

    var evaluateListener: EvaluateListener? = null

    private val evaluationViewModel: EvaluationViewModel by viewModel()
    /**
     * Defaults to false, so a dialog opened without this argument starts in edit mode.
     */
    private val isEvaluated: Boolean by argument("IS_EVALUATED", false)
    /**
     * In view mode this value is parsed with toInt(), so the default "-1" or any non-numeric id is
     * only safe in edit mode.
     */
    private val taskId: String by argument("taskId", "-1")
    private val progressEvaluatingVM: ProgressEvaluatingVM by lazy(EvaluationDialogProgressEvaluatingVMClosure2)
    /**
     * Holds the report loaded in view mode; the spinner setup methods read it to select the saved
     * options.
     */
    private var progressEvaluatingBV: ProgressEvaluatingBV? = null

    override fun getBindingVariable(): Int = 8

    override fun getLayoutId(): Int = R.layout.evaluation_dialog

    override fun getViewModel(): EvaluationViewModel {
        return evaluationViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before any load call below, so results from those calls can reach
        // this dialog.
        evaluationViewModel.setNavigator(this)
        progressEvaluatingVM.taskId = taskId
        // The two radio buttons switch between the lnDanhGia section and the edtLyDo field, and
        // each switch closes the soft keyboard.
        binding.rgr.setOnCheckedChangeListener { _, i ->
            hideKeyboardInAndroidFragment(binding.rgr)
            activity?.let { KeyboardUtils.closeSoftKeyboard(it) }
            when (i) {
                R.id.rad_danh_gia -> {
                    binding.lnDanhGia.show()
                    binding.edtLyDo.hide()
                }
                R.id.rad_tu_choi -> {
                    binding.lnDanhGia.hide()
                    binding.edtLyDo.show()
                }
            }
        }


        binding.spinnerDanhGia.setOnClickListener(this::hideKeyboardInAndroidFragment)
        binding.spinnerMucDoHoanThanh.setOnClickListener(this::hideKeyboardInAndroidFragment)
        // The CustomSpinner touch hook closes the keyboard for both text fields, since opening the
        // spinner leaves focus in them.
        binding.spinnerDanhGia.onTouchClickSpinner = object :
            CustomSpinner.OnTouchClickSpinner {
            override fun onClick() {
                // hide bàn phím
                hideKeyboardInAndroidFragment(binding.edtDiem)
                hideKeyboardInAndroidFragment(binding.edtNhanXet)
            }
        }
        binding.spinnerMucDoHoanThanh.onTouchClickSpinner = object :
            CustomSpinner.OnTouchClickSpinner {
            override fun onClick() {
                // hide bàn phím
                hideKeyboardInAndroidFragment(binding.edtDiem)
                hideKeyboardInAndroidFragment(binding.edtNhanXet)
            }
        }
        // Edit mode loads both option lists and starts with radDanhGia checked.
        if (!isEvaluated) {
            evaluationViewModel.getProgressRate()
            evaluationViewModel.getProgressEvaluate()
            binding.radDanhGia.isChecked = true
        } else {
            // View mode does not request the option lists here; getEvaluatingReport requests them
            // only for an approved report.
            evaluationViewModel.getEvaluatingReport(progressEvaluatingVM.taskId.toInt())
            binding.radDanhGia.isClickable = false
            binding.radDanhGia.isFocusable = false
            binding.radTuChoi.isClickable = false
            binding.radTuChoi.isFocusable = false
            binding.lnBottomMulti.hide()
            binding.lnClose.show()

            binding.spinnerDanhGia.setSpinnerEnabled(false)
            binding.spinnerDanhGia.setRequired(false)
            binding.spinnerMucDoHoanThanh.setSpinnerEnabled(false)
            binding.spinnerMucDoHoanThanh.setRequired(false)

            binding.edtLyDo.setEditTextEnabled(false)
            binding.edtNhanXet.setEditTextEnabled(false)
            binding.edtNhanXet.setMaxLine()
            binding.edtDiem.setEditTextEnabled(false)
        }

        binding.edtDiem.editText.addTextChangedListener(EvaluationDialogUpdateUIClosure6())
    }

    /**
     * A status of exactly "APPROVED" restores the score, the comment and the spinner choices. Any
     * other status checks radTuChoi and puts the comment into edtLyDo. A null report is stored but
     * leaves the form empty.
     */
    override fun getEvaluatingReport(progressEvaluatingBV: ProgressEvaluatingBV?) {
        this.progressEvaluatingBV = progressEvaluatingBV
        progressEvaluatingBV?.let {
            if (it.status == "APPROVED") {
                binding.radDanhGia.isChecked = true
                binding.edtNhanXet.setText(it.comment ?: " ")
                binding.edtDiem.setText(it.rate ?: " ")
                // The lists are requested only after progressEvaluatingBV is stored, so their
                // callbacks can select the saved ids.
                evaluationViewModel.getProgressEvaluate()
                evaluationViewModel.getProgressRate()
            } else {
                binding.radTuChoi.isChecked = true
                binding.edtLyDo.setText(it.comment ?: "")
            }
        }

    }

    override fun save() {

        // checkErr returns an empty string when the form is valid. Otherwise its lines are shown
        // as a toast and nothing is sent.
        if (checkErr().isEmpty()) {
            if (isConnectedInternet()) {
                // On approval, an empty score or comment is sent as null rather than as an empty
                // string.
                if (binding.radDanhGia.isChecked) {
                    progressEvaluatingVM.status = "APPROVED"
                    progressEvaluatingVM.completedStatusId = binding.spinnerMucDoHoanThanh.value
                    progressEvaluatingVM.evaluatedId = binding.spinnerDanhGia.value
                    if (binding.edtDiem.text.isEmpty()) {
                        progressEvaluatingVM.rate = null
                    } else {
                        progressEvaluatingVM.rate = binding.edtDiem.text
                    }
                    if (binding.edtNhanXet.text.isEmpty()) {
                        progressEvaluatingVM.comment = null
                    } else {
                        progressEvaluatingVM.comment = binding.edtNhanXet.text
                    }

                } else {
                    // On rejection, the approval-only fields are cleared, so the request carries
                    // only the status and the reason.
                    progressEvaluatingVM.status = "UNAPPROVED"
                    progressEvaluatingVM.comment = binding.edtLyDo.text
                    progressEvaluatingVM.completedStatusId = null
                    progressEvaluatingVM.evaluatedId = null
                    progressEvaluatingVM.rate = null
                }
                // The result comes back through saveEvaluatingSuccess or saveEvaluatingFailed.
                evaluationViewModel.saveEvaluatingProgress(progressEvaluatingVM)
            } else
                toast(getString(R.string.no_internet_connection))
        } else {
            toast(checkErr())
        }
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    /**
     * Hides the soft keyboard using the given view's window token. It also serves as a click
     * listener through a method reference.
     */
    fun hideKeyboardInAndroidFragment(view: View) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Builds parallel label and value arrays with a prompt at index 0 whose value is "0", which
     * checkErr treats as no choice. For example, statuses A (id 5) and B (id 7) give labels
     * [prompt, A, B] and values ["0", "5", "7"].
     */
    override fun getProgressEvaluate(list: List<TaskStatus>) {
        val listDV = ArrayList<String>()
        listDV.add(0, BvOfficeApplication.instance.getString(R.string.chon_muc_do_hoan_thanh))
        val listValue = ArrayList<String>()
        listValue.add(0, "0")
        val item = list
        for (pos in item.indices) {
            listDV.add(item[pos].name)
            listValue.add(item[pos].id)
        }
        binding.spinnerMucDoHoanThanh.setupSpinner(
            listDV.toTypedArray(),
            listValue.toTypedArray(),
            true,
            EvaluationDialogGetProgressEvaluateClosure2()
        )
        // In view mode a missing report or completed status throws at `!!`. The exception is
        // caught and logged, and the spinner stays on the prompt.
        try {
            if (isEvaluated) {
                binding.spinnerMucDoHoanThanh.setPositionByValue(progressEvaluatingBV!!.completedStatus!!.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors getProgressEvaluate for spinnerDanhGia, with the same "0" prompt and preselection of
     * the saved evaluated id.
     */
    override fun getProgressRate(list: List<TaskStatus>) {
        val listDV = ArrayList<String>()
        listDV.add(0, BvOfficeApplication.instance.getString(R.string.chon_danh_gia))
        val listValue = ArrayList<String>()
        listValue.add(0, "0")
        val item = list
        for (pos in item.indices) {
            listDV.add(item[pos].name)
            listValue.add(item[pos].id)
        }
        binding.spinnerDanhGia.setupSpinner(
            listDV.toTypedArray(),
            listValue.toTypedArray(),
            true,
            EvaluationDialogGetProgressRateClosure2()
        )
        try {
            if (isEvaluated) {
                binding.spinnerDanhGia.setPositionByValue(progressEvaluatingBV!!.evaluated!!.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog is dismissed before the listener is notified.
     */
    override fun saveEvaluatingSuccess() {
        toast(BvOfficeApplication.instance.getString(R.string.danh_gia_susscess))
        dismissAllowingStateLoss()
        evaluateListener?.onEvaluateSuccess()
    }

    override fun saveEvaluatingFailed(msg: String) {
        toast(msg)
    }

    /**
     * Builds one message line per problem, and only in approval mode; in rejection mode no field
     * is checked here.
     */
    private fun checkErr(): String {
        val sb = StringBuilder()
        if (binding.radDanhGia.isChecked) {
            // The score is optional and is validated only when something was typed.
            if (binding.edtDiem.text.isNotEmpty() && !checkScoreValid())
                sb.append(getString(R.string.nhap_diem_valid) + "\n")
            if (binding.spinnerMucDoHoanThanh.value == "0")
                sb.append(getString(R.string.chon_muc_do_hoan_thanh) + "\n")
            if (binding.spinnerDanhGia.value == "0")
                sb.append(getString(R.string.chon_danh_gia) + "\n")
        } else {
            progressEvaluatingVM.rate = "0"
        }
        // Removes the trailing newline, for example "A\nB\n" becomes "A\nB".
        if (sb.length > 2) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * Accepts any text that String.toFloat parses, such as "7.5" or "-3"; "7,5" fails and is
     * reported as invalid.
     */
    private fun checkScoreValid(): Boolean {
        return try {
            binding.edtDiem.text.toFloat()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }
}
