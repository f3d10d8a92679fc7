/*
 * Lets the user accept or decline a work handover for the Content passed under "DATA". updateUI
 * turns that Content into a ContentApprove held in request, keeps its about text synced with the
 * edit field, and wires each button to a confirmation dialog that sets approve and sends request
 * through the view model. A non-null value on handoverObserver shows a success alert, and failures
 * arrive through showError.
 */
package pm.baoviet.office.ui.statement.handingover

import android.os.Bundle
import androidx.lifecycle.Observer
import com.utils.ext.argument
import com.utils.ext.onTextChanged
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.databinding.FragmentHandingOverBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.utils.AlertUtils

class HandOverFragment : BaseFragment<FragmentHandingOverBinding, HandOverViewModel>(),
    HandOverNavigator {

    /**
     * Shared by the text watcher and both confirm callbacks; null until updateUI runs.
     */
    private var request: ContentApprove? = null

    private val mViewModel: HandOverViewModel by viewModel()

    private val content: Content by argument("DATA")

    override fun getBindingVariable(): Int = 142

    override fun getLayoutId(): Int = R.layout.fragment_handing_over

    override fun getViewModel(): HandOverViewModel = mViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set first, since sendRequest calls navigator methods on this fragment.
        mViewModel.navigator = this
        binding?.apply {
            request = content.convertToContentApprove()
            editContent.onTextChanged {
                // Every edit overwrites about, so a confirmed request carries the latest text.
                request?.about = it
            }
            btnCancel.setOnClickListener {
                AlertUtils.show(
                    childFragmentManager, "Bạn muốn hủy bàn giao công việc từ người nghỉ phép?", type = 1,
                    yesListener = object : ConfirmDialog.ConfirmListener {
                        override fun onYesClick() {
                            request?.let {
                                // it and request are the same object, so the flag (2 here, 1 for
                                // accept) travels with the sent request.
                                request?.approve = 2
                                mViewModel.sendRequest(it)
                            }
                        }
                    }
                )
            }
            btnOk.setOnClickListener {
                AlertUtils.show(
                    childFragmentManager, "Bạn có chắc chắn nhận bàn giao công việc từ người nghỉ phép?", type = 1,
                    yesListener = object : ConfirmDialog.ConfirmListener {
                        override fun onYesClick() {
                            request?.let {
                                request?.approve = 1
                                mViewModel.sendRequest(it)
                            }
                        }
                    }
                )
            }
        }
        mViewModel.handoverObserver.observe(viewLifecycleOwner, Observer {
            // Null values are ignored; only a delivered result shows the success alert.
            it?.let {
                AlertUtils.show(
                    childFragmentManager,
                    "Hệ thống ghi nhận thành công", type = 2
                )

            }
        })
    }

    override fun showError(value: String?) {
        // A null message, such as from a throwable without one, becomes an empty string.
        AlertUtils.show(childFragmentManager, value.orEmpty(), type = 0)
    }
}
