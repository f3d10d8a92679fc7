/*
 * Hosts the history screen. It reads a Content from the arguments under "CONTENT_KEY", asks the
 * view model to load the history for its id, and shows the results through HistorySurveyAdapter.
 * updateUI registers this fragment as the view model's navigator, so the success and failure
 * callbacks come back here.
 */
package pm.baoviet.office.ui.task.historySurvey

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.android.viewmodel.ext.android.viewModelByClass

import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.HistoryOpinionResponse
import pm.baoviet.office.databinding.FragmentHistorySurveyBinding

class HistorySurveyFragment : BaseFragment<FragmentHistorySurveyBinding, HistorySurveyViewModel>(),
    HistorySurveyNavigator {
    private val historySurveyViewModel by viewModelByClass(HistorySurveyViewModel::class)
    private lateinit var historySurveyAdapter: HistorySurveyAdapter
    private var mContent: Content? = null

    override fun getBindingVariable(): Int {
        return BR.historySurveyViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_survey
    }

    override fun getViewModel(): HistorySurveyViewModel {
        return historySurveyViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        historySurveyViewModel.navigator = this
        initView()
    }

    private fun initView() {
        arguments?.let {
            mContent = it.getParcelable("CONTENT_KEY")
        }
        // With no arguments, no Content or a null id, no request is made and the list stays empty.
        mContent?.id?.let { historySurveyViewModel.getListHistorySurvey(it) }
        historySurveyAdapter = HistorySurveyAdapter()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = historySurveyAdapter
    }

    /**
     * A null result is ignored and the rows already shown are kept, whereas the failure path
     * clears them.
     */
    override fun setListOpinionHistory(data: ArrayList<HistoryOpinionResponse.HistoryOpinionModel>?) {
        if(data != null){
            historySurveyAdapter.addData(data)
        }
    }

    /**
     * Failure empties the list through addData(null) before showing the message, so old rows are
     * not left on screen.
     */
    override fun getReportListFailed(messageError: String) {
        historySurveyAdapter.addData(null)
        toast(messageError)
    }
}
