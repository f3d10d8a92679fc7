/*
 * Hosts the refer-survey pager screen. updateUI registers this fragment as the view model's
 * navigator and then builds the pager. The Content it reads from its own arguments is handed to
 * the adapter, which passes it on to both pages.
 */
package pm.baoviet.office.ui.task.referSurvey

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.databinding.FragmentReferSurveyBinding

class ReferSurveyFragment : BaseFragment<FragmentReferSurveyBinding, ReferSurveyViewModel>() , ReferSurveyNavigator{
    private val referSurveyViewModel: ReferSurveyViewModel by viewModel()
    private lateinit var viewPager: ViewPager
    private lateinit var adapterPager: ReferSurveyAdapterPager
    private var mContent: Content? = null

    override fun getViewModel(): ReferSurveyViewModel = referSurveyViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        referSurveyViewModel.navigator = this
        initView()
    }

    private fun initView() {
        // Reads the same "CONTENT_KEY" the adapter writes for its pages; with no arguments,
        // mContent stays null and both pages receive null.
        arguments?.let {
            mContent = it.getParcelable("CONTENT_KEY")
        }
        // When no context is available, no adapter is set and both lateinit fields stay
        // unassigned, so reading them later would throw.
        context?.let {
            // childFragmentManager is used because the pages are fragments nested inside this one.
            adapterPager = ReferSurveyAdapterPager(childFragmentManager, mContent, it)
            viewPager = binding!!.pager
            viewPager.adapter = adapterPager
        }
    }

    override fun getBindingVariable(): Int = BR.referSurveyViewModel

    override fun getLayoutId(): Int = R.layout.fragment_refer_survey

}
