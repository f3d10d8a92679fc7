/*
 * Shows a filter list in a RecyclerView. updateUI registers the fragment as navigator and then
 * sets up rcvBoLoc with a linear layout manager and FilterReportAdapter. An item click listener is
 * attached, but its body is empty, so taps have no effect yet.
 */
package pm.baoviet.office.ui.report.filter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.OnItemClick
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentFilterReportBinding
import pm.baoviet.office.ui.report.filter.adapter.FilterReportAdapter

class FilterReportFragment : BaseFragment<FragmentFilterReportBinding, FilterReportViewModel>(), FilterReportNavigator {
    private val filterReportViewModel: FilterReportViewModel by viewModel()

    var filterReportAdapter: FilterReportAdapter = FilterReportAdapter()
    /**
     * Lazy, so the layout manager is built from the fragment's context on first use in setupRcv,
     * after the fragment is attached, rather than at construction when context is still null.
     */
    private val manager by lazy { LinearLayoutManager(context) }

    override fun getViewModel(): FilterReportViewModel = filterReportViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        filterReportViewModel.setNavigator(this)
        setupRcv()
    }

    private fun setupRcv() {
        // binding is nullable here, so setupRcv must run only once the view is bound, as it does
        // from updateUI.
        binding!!.rcvBoLoc.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = filterReportAdapter
            // Vertical scrolling is left to any enclosing scroll container, and the list takes no
            // focus.
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        filterReportAdapter.onItemClick = object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {

            }
        }

    }

    override fun getBindingVariable(): Int = 106

    override fun getLayoutId(): Int = R.layout.fragment_filter_report
}
