/*
 * Shows one image from its arguments as a single page of the image pager, center-cropped with
 * rounded corners and loaded by Glide. updateUI first attaches the long-press listener. It then
 * reads the path and the optional file id from the arguments and starts the load. The binding must
 * already exist, because both steps dereference it with !!.
 */
package pm.baoviet.office.ui.viewimage

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentItemSyncDetailBinding

class SlideImageFragment : BaseFragment<FragmentItemSyncDetailBinding, ViewImageViewModel>() {
    private val viewImageViewModel: ViewImageViewModel by viewModel()

    /**
     * The getter is renamed on the JVM so it does not clash with Fragment's own getId().
     */
    @get:JvmName("getId_2")
    var id: Int? = null

    override fun getViewModel(): ViewImageViewModel {
        return viewImageViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        initListener()
        arguments?.let {
            // A missing KEY_IMAGE_PATH makes url null, and Glide then shows the error image.
            var url = it.getString("KEY_IMAGE_PATH", null)
            // Relative server paths get the server base prepended
            url = if (url?.startsWith("api/") == true) "https://app.example/" + it.getString("KEY_IMAGE_PATH", null) else it.getString("KEY_IMAGE_PATH", null)
            // id stays null when the key is absent, which is how attachments without an id arrive.
            if (it.containsKey("KEY_ID_FILE")) {
                id = it.getInt("KEY_ID_FILE")
            }
            // The corner radius of 5 is in pixels, and a failed load shows the home icon instead.
            val options = RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_home)
                .transform(RoundedCorners(5))
                .priority(Priority.HIGH)
            Glide.with(context!!).load(url)
                .apply(options)
                .into(binding!!.imgContent)
        }
    }

    private fun initListener() {
        binding!!.imgContent.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                id?.let {
                }
                // Returning false reports the long press as not consumed, so other handling on the
                // view still runs.
                return false
            }

        })
    }

    override fun getBindingVariable(): Int {
        return 111
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_item_sync_detail
    }
}
