/*
 * Shows a dialog with two date choosers and passes the chosen start and end to the caller's
 * callback when search is triggered. In updateUI the dialog registers itself as the view model's
 * navigator. After that, the view model's closePopup and onSearch calls arrive at closePopUp and
 * clickSearch here. Each chooser's selection also limits the other chooser's range, so the end
 * cannot be set before the start and the start cannot be set after the end.
 */
package pm.baoviet.office.ui.dialog.choicedate

import android.os.Bundle

import com.utils.Logger

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.ChoiceDateDialogBinding
import pm.baoviet.office.widget.DateChooser

/**
 * listenerSearch gets both chooser values exactly as read, nulls included, once per search click.
 */
class ChoiceDateDialog(val listenerSearch: (startDate: String?, endDate: String?) -> Unit) : BaseDialogAndroidX<ChoiceDateDialogBinding, ChoiceDateViewModel>(), ChoiceDateNavigator {
    companion object {
        val logger = Logger.getLogger(ChoiceDateDialog::class.java)
        var TAG = "ChoiceDateDialog"
    }

    private val choiceDateViewModel: ChoiceDateViewModel by viewModel()

    override fun getBindingVariable(): Int {
        return 30
    }

    override fun getLayoutId(): Int {
        return R.layout.choice_date_dialog
    }

    override fun getViewModel(): ChoiceDateViewModel {
        return choiceDateViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before any button action, or the view model's calls would not
        // reach this dialog.
        choiceDateViewModel.setNavigator(this)
        listenerChoiceDate()
    }

    override fun closePopUp() {
        dismissAllowingStateLoss();
    }

    override fun clickSearch() {
        val startDate = binding.dateStart.dateTime

        logger.debug("++ dateStart: $startDate")

        val endDate = binding.dateEnd.dateTime

        logger.debug("++ dateEnd: $endDate")

        // The callback runs first and the dismiss call comes after it.
        listenerSearch.invoke(startDate, endDate)

        dismissAllowingStateLoss();
    }

    private fun listenerChoiceDate() {
        binding.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener{
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                // The month is lowered by one before it is passed on. For example, day 15, month 3
                // becomes setMinDate(year, 2, 15), and that becomes the earliest date the end
                // chooser allows.
                binding.dateEnd.setMinDate(year, month - 1, day)
            }

            override fun onDateClick() {

            }

        })

        binding.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener{
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                // This mirrors the start listener. The chosen end, with the same month shift,
                // becomes the latest date the start chooser allows.
                binding.dateStart.setMaxDate(year, month - 1, day)
            }

            override fun onDateClick() {

            }

        })
    }
}
