/*
 * Runs the payment step of a proposal form. It fills text fields, an invoice-type spinner and two
 * date choosers from the shared activity view model's payment, and shows the business section only
 * for one proposal and fee type. On Next it validates the form and writes the edited values back.
 * The fragment's own view model only receives this fragment as navigator; the data moves through
 * CreateProposalActivityViewModel. updateUI calls initData, which configures the spinner and date
 * choosers before it registers the observers that write into them.
 */
package pm.baoviet.office.ui.proposal.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.utils.ext.hide
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ContentModel
import pm.baoviet.office.data.model.PaymentModel
import pm.baoviet.office.data.model.enum_.FeeType
import pm.baoviet.office.data.model.enum_.InvoiceType
import pm.baoviet.office.data.model.enum_.ProposalStep
import pm.baoviet.office.data.model.enum_.ProposalType
import pm.baoviet.office.databinding.FragmentProposalPaymentBinding
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.cleanString
import pm.baoviet.office.utils.common.MoneyTextWatcher
import pm.baoviet.office.utils.listener.OnViewPagerChangeListener
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.widget.DateChooser
import java.util.Calendar

class ProposalPaymentFragment :
    BaseFragment<FragmentProposalPaymentBinding, ProposalPaymentViewModel>(), ProposalPaymentNavigator {

    private val proposalPaymentViewModel: ProposalPaymentViewModel by viewModel()
    /**
     * Shared with the host activity through Koin's sharedViewModel, so the content and payment
     * observed here, and the setters called on Next, act on the same instance the activity holds.
     */
    private val createProposalActivityViewModel: CreateProposalActivityViewModel by sharedViewModel()

    /**
     * lateinit and only assigned by setListener, so reading it before setListener is called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onViewPagerChangeListener: OnViewPagerChangeListener

    override fun getBindingVariable(): Int = 121

    override fun getLayoutId(): Int = R.layout.fragment_proposal_payment

    override fun getViewModel(): ProposalPaymentViewModel = proposalPaymentViewModel

    override fun save() {

    }

    override fun updateUI(savedInstanceState: Bundle?) {
        proposalPaymentViewModel.navigator = this
        initData()
    }

    fun setListener(onViewPagerChangeListener: OnViewPagerChangeListener){
        this.onViewPagerChangeListener = onViewPagerChangeListener
    }

    @SuppressLint("SetTextI18n")
    fun initData() {
        // These run before the observers are registered because the payment observer calls
        // setPosition, setDate and setMinDate on these views, and LiveData can deliver its current
        // value as soon as observe is called.
        initSpnInvoiceType()
        initDateChooser()

        // Each money field gets its own MoneyTextWatcher bound to that field's EditText. Their
        // text is later passed through cleanString before it is parsed with toLong.
        binding!!.edtPaymentMoney.editText?.addTextChangedListener(
            MoneyTextWatcher(
                binding!!.edtPaymentMoney.editText!!, null
            )
        )
        binding!!.edtFee.editText?.addTextChangedListener(
            MoneyTextWatcher(
                binding!!.edtFee.editText!!, null
            )
        )
        binding!!.edtAdvanceMoney.editText?.addTextChangedListener(
            MoneyTextWatcher(
                binding!!.edtAdvanceMoney.editText!!, null
            )
        )
        binding!!.edtRemainMoney.editText?.addTextChangedListener(
            MoneyTextWatcher(
                binding!!.edtRemainMoney.editText!!, null
            )
        )

        // The business section is visible only when proposalType is THANH_TOAN and feeType is
        // CONG_TAC; every other combination hides it. That visibility later decides whether start
        // and end dates are validated and saved.
        createProposalActivityViewModel.content.observe(this, object : Observer<ContentModel>{
            override fun onChanged(content: ContentModel) {
                Log.e("appdev01","Observer<ContentModel> in PaymentFragment")
                if (content.proposalType == ProposalType.THANH_TOAN){
                    if (content.feeType == FeeType.CONG_TAC)
                        binding!!.lnBusiness.show()
                    else
                        binding!!.lnBusiness.hide()
                }else {
                    binding!!.lnBusiness.hide()
                }
            }
        })

        createProposalActivityViewModel.payment.observe(this, object : Observer<PaymentModel>{
            override fun onChanged(payment: PaymentModel) {
                Log.e("appdev01","Observer<PaymentModel> in PaymentFragment")
                binding!!.edtPaymentName.setText(payment.paymentName)
                binding!!.edtPaymentInfo.setText(payment.paymentInfo)
                // Null or zero amounts skip setText, so a stored 0 leaves the field as it was
                // instead of showing "0".
                payment.paymentMoney?.let {
                    if (it != 0L)
                        binding!!.edtPaymentMoney.setText(it.toString())
                }
                payment.fee?.let {
                    if (it != 0L)
                        binding!!.edtFee.setText(it.toString())
                }
                payment.advanceMoney?.let {
                    if (it != 0L)
                        binding!!.edtAdvanceMoney.setText(it.toString())
                }
                payment.remainMoney?.let {
                    if (it != 0L)
                        binding!!.edtRemainMoney.setText(it.toString())
                }
                binding!!.edtNote.setText(payment.note)

                // Positions 1 to 4 must match the order of the ids built in initSpnInvoiceType.
                // Position 0 is the entry the selection listener ignores.
                payment.invoiceType?.let {
                    when (it) {
                        InvoiceType.VE_TAU_XE_MAY_BAY -> binding!!.spnInvoiceType.setPosition(1)
                        InvoiceType.CUOC_TAXI -> binding!!.spnInvoiceType.setPosition(2)
                        InvoiceType.TIEN_PHONG_NGHI -> binding!!.spnInvoiceType.setPosition(3)
                        InvoiceType.KHAC -> binding!!.spnInvoiceType.setPosition(4)
                        else -> {
                        }
                    }
                }

                // The start minimum always becomes now. A start date at or after now becomes the
                // end chooser's minimum; a past start sets the end minimum to now. Example: start
                // tomorrow gives end min tomorrow, while start yesterday gives end min now.
                payment.startDate?.let {
                    if (it.isNotEmpty()){
                        binding!!.dateStart.setDate(it)
                        val startDate = DateTimeUtil.convertDate(it)
                        val currentTime = Calendar.getInstance()
                        if (startDate.after(currentTime) || startDate == currentTime){
                            binding!!.dateStart.setMinDate(currentTime)
                            binding!!.dateEnd.setMinDate(startDate)
                        } else {
                            binding!!.dateStart.setMinDate(currentTime)
                            binding!!.dateEnd.setMinDate(currentTime)
                        }
                    }
                }

                // An end date at or after now caps the start chooser's maximum at that end. A past
                // end instead resets both minimums to now and sets no maximum.
                payment.endDate?.let {
                    if (it.isNotEmpty()){
                        binding!!.dateEnd.setDate(it)
                        val endDate = DateTimeUtil.convertDate(it)
                        val currentTime = Calendar.getInstance()
                        if (endDate.after(currentTime) || endDate == currentTime){
                            binding!!.dateStart.setMaxDate(endDate)
                        } else {
                            binding!!.dateStart.setMinDate(currentTime)
                            binding!!.dateEnd.setMinDate(currentTime)
                        }
                    }
                }
            }
        })

        binding!!.btnBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Goes back to ProposalStep.BILL without writing any of this step's field values
                // to the shared view model.
                createProposalActivityViewModel.setProposalStep(ProposalStep.BILL, true)
            }
        })

        binding!!.btnNext.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // An empty string means every check in checkErr passed. Otherwise the text holds
                // one message per failed check, each followed by a newline.
                val err = checkErr()
                if (err.isNotEmpty())
                    toast(checkErr())
                else {
                    createProposalActivityViewModel.setPaymentName(binding!!.edtPaymentName.text!!.trim().toString())
                    createProposalActivityViewModel.setPaymentInfo(binding!!.edtPaymentInfo.text!!.trim().toString())
                    // An empty payment amount is stored as 0, and so are empty advance and remain
                    // amounts, while an empty fee is stored as null. toLong throws
                    // NumberFormatException if the cleaned text is not a plain integer.
                    val paymentMoney = cleanString(binding!!.edtPaymentMoney.text!!.trim().toString())
                    if (paymentMoney.isNotEmpty())
                        createProposalActivityViewModel.setPaymentMoney(paymentMoney.toLong())
                    else
                        createProposalActivityViewModel.setPaymentMoney(0)
                    // Dates are written only while the business section is visible; otherwise the
                    // shared model keeps whatever dates it already had. An empty end date is
                    // stored as null, since only the start date is required.
                    if (binding!!.lnBusiness.visibility == View.VISIBLE){
                        createProposalActivityViewModel.setPaymentStartDate(binding!!.dateStart.getDateTime())
                        if (binding!!.dateEnd.getDateTime().isEmpty())
                            createProposalActivityViewModel.setPaymentEndDate(null)
                        else
                            createProposalActivityViewModel.setPaymentEndDate(binding!!.dateEnd.getDateTime())
                    }
                    val fee = cleanString(binding!!.edtFee.text!!.trim().toString())
                    if (fee.isNotEmpty())
                        createProposalActivityViewModel.setPaymentFee(fee.toLong())
                    else
                        createProposalActivityViewModel.setPaymentFee(null)
                    val advanceMoney = cleanString(binding!!.edtAdvanceMoney.text!!.trim().toString())
                    if (advanceMoney.isNotEmpty())
                        createProposalActivityViewModel.setPaymentAdvanceMoney(advanceMoney.toLong())
                    else
                        createProposalActivityViewModel.setPaymentAdvanceMoney(0)
                    val remainMoney = cleanString(binding!!.edtRemainMoney.text!!.trim().toString())
                    if (remainMoney.isNotEmpty())
                        createProposalActivityViewModel.setPaymentRemainMoney(remainMoney.toLong())
                    else
                        createProposalActivityViewModel.setPaymentRemainMoney(0)
                    createProposalActivityViewModel.setPaymentNote(binding!!.edtNote.text!!.trim().toString())

                    // Called last so the save sees every value set above.
                    createProposalActivityViewModel.saveProposalPayment()
                }
            }
        })
    }

    private fun initSpnInvoiceType() {
        val invoiceTypeText = AppUtils.getArrayItem(
            resources.getStringArray(R.array.danh_sach_hd),
            getString(R.string.chon_danh_sach_hd), ""
        )
        // The ids are the InvoiceType type codes as strings, in the same order as the spinner
        // positions used by the payment observer. "-1" is the value checkErr treats as no
        // selection.
        val invoiceTypeId = AppUtils.getArrayId(
            arrayOf(
                InvoiceType.VE_TAU_XE_MAY_BAY.type.toString(),
                InvoiceType.CUOC_TAXI.type.toString(),
                InvoiceType.TIEN_PHONG_NGHI.type.toString(),
                InvoiceType.KHAC.type.toString()
            ), "-1"
        )
        val invoiceTypeAdapter = binding!!.spnInvoiceType
        invoiceTypeAdapter.setupSpinner(invoiceTypeText, invoiceTypeId, false, object : CustomSpinner.OnItemSelectedListener{
            override fun onItemSelected(position: Int, name: String, value: String) {
                // Position 0 is ignored. Other values are parsed with toInt and mapped through
                // InvoiceType.valueOf taking an Int, which is not the enum's built-in
                // valueOf(String).
                if (position != 0){
                    createProposalActivityViewModel.setInvoiceType(InvoiceType.valueOf(value.toInt()))
                }
            }
        })
    }

    /**
     * Both minimums start at now. Picking a start date raises the end chooser's minimum to it, and
     * picking an end date lowers the start chooser's maximum to it, so neither chooser offers a
     * date on the wrong side of the other's choice.
     */
    private fun initDateChooser() {
        binding!!.dateStart.setMinDate(Calendar.getInstance())
        binding!!.dateEnd.setMinDate(Calendar.getInstance())
        binding!!.dateStart.setOnChooseDateTimneListener(object: DateChooser.OnChooseDateTimneListener{
            override fun onChooseDateTime(
                dayOfMonth: Int,
                month: Int,
                year: Int,
                hour: Int,
                minute: Int
            ) {
                binding!!.dateEnd.setMinDate(year, month, dayOfMonth, hour, minute)
            }
        })
        binding!!.dateEnd.setOnChooseDateTimneListener(object: DateChooser.OnChooseDateTimneListener{
            override fun onChooseDateTime(
                dayOfMonth: Int,
                month: Int,
                year: Int,
                hour: Int,
                minute: Int
            ) {
                binding!!.dateStart.setMaxDate(year, month, dayOfMonth, hour, minute)
            }
        })
    }

    /**
     * Required fields are the payment name, an invoice type other than "-1", the advance and
     * remain amounts, and the start date only while the business section is visible. Payment
     * amount, fee, info, note and end date may be left empty.
     */
    private fun checkErr(): String {
        val err = StringBuilder()
        if (binding!!.edtPaymentName.text!!.trim().toString().isEmpty())
            err.append(getString(R.string.msg_nhap_ho_va_ten) + "\n")
        // "-1" is the id paired with the spinner's unselected entry in initSpnInvoiceType, so this
        // fires until the user picks a real invoice type.
        if (binding!!.spnInvoiceType.value == "-1")
            err.append(getString(R.string.msg_nhap_danh_sach_hd) + "\n")
        if (binding!!.lnBusiness.visibility == View.VISIBLE){
            if (binding!!.dateStart.getDateTime().isEmpty())
                err.append(getString(R.string.msg_chon_ngay_di) + "\n")
        }
        if (binding!!.edtAdvanceMoney.text!!.trim().toString().isEmpty())
            err.append(getString(R.string.msg_nhap_so_tien_tam_ung) + "\n")
        if (binding!!.edtRemainMoney.text!!.trim().toString().isEmpty())
            err.append(getString(R.string.msg_nhap_so_tien_con_lai) + "\n")
        return err.toString()
    }

}
