/*
 * Shows one notification's title, content and time. The Noti comes from the fragment's arguments
 * and is stored in noti, and the view model is injected by Koin.
 */
package pm.baoviet.office.ui.noti.detail

import android.os.Bundle
import com.base.BaseNavigator
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Noti
import pm.baoviet.office.databinding.FragmentDetailNotiBinding

class NotiDetailFragment : BaseFragment<FragmentDetailNotiBinding, NotiDetailViewModel>(), BaseNavigator {
    private val notiDetailViewModel by viewModel<NotiDetailViewModel>()

    var noti: Noti? = null

    override fun getBindingVariable(): Int {
        return 111
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_noti
    }

    override fun getViewModel(): NotiDetailViewModel {
        return notiDetailViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // If there are no arguments, or no parcel under the key, the views are left untouched.
        arguments?.apply {
            noti = getParcelable("KEY_NOTIFICATION")
            noti?.apply {
                // The !! throws if the binding is null when updateUI runs.
                binding!!.tvTitleNoti.text = title
                binding!!.tvContentNoti.text = content
                // createAt is shown as stored, without the date formatting the list rows use.
                binding!!.tvTimeNoti.text = createAt
            }
        }
    }


}
