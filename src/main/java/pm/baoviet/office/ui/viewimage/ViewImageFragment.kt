/*
 * Shows a swipeable pager of full images, built from either a picked-image list or a list of chat
 * attachments passed in the arguments. updateUI sets the toolbar title and then calls initData.
 * initData picks the source list and hands it, with the start position, to one of two
 * near-identical builders. Each builder wraps every item in a SlideImageFragment that carries its
 * path and optional id. It then installs the pages in a ViewPagerAdapter and jumps to the
 * requested page.
 */
package pm.baoviet.office.ui.viewimage

import android.os.Bundle

import com.base.BaseNavigator
import com.esafirm.imagepicker.model.Image

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.ViewPagerAdapter
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.databinding.FragmentViewImageBinding
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.widget.CommonToolbar

class ViewImageFragment : BaseFragment<FragmentViewImageBinding, ViewImageViewModel>(), BaseNavigator {
    private val viewImageViewModel: ViewImageViewModel by viewModel()

    private var data: ArrayList<Image>? = null

    private var attachfiles: ArrayList<AttachFileChat>? = null

    override fun getViewModel(): ViewImageViewModel {
        return viewImageViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        setUpToolbar()
        initData()
    }

    private fun initData() {
        // Position defaults to 0, and arguments must be set because they are dereferenced with !!.
        val pos: Int = arguments!!.getInt("KEY_POSITION",  0)
        arguments?.let {
            // The image list wins when both keys exist; with neither key, the pager gets no
            // adapter.
            if (it.containsKey("KEY_IMAGE_LIST")) {
                data = it.getParcelableArrayList<Image>("KEY_IMAGE_LIST")
                handleShowImage(data, pos)
            } else if (it.containsKey("KEY_ATTACH_LIST")){
                attachfiles = it.getParcelableArrayList<AttachFileChat>("KEY_ATTACH_LIST")
                handleShowImageFromAttachList(attachfiles, pos)
            }
        }
    }

    private fun handleShowImageFromAttachList(attachfiles: java.util.ArrayList<AttachFileChat>?, pos: Int) {
        var fts : ArrayList<SlideImageFragment> = ArrayList()
        var titles : ArrayList<String> = ArrayList()
        if (attachfiles != null) {
            attachfiles.forEach {
                val bundle = Bundle()
                bundle.putString("KEY_IMAGE_PATH", it.fileUrl)
                // Attachments without an id skip the key, which leaves the slide's id null.
                it.id?.let {id ->
                    bundle.putInt("KEY_ID_FILE", id.toInt())
                }
                val fragment = SlideImageFragment::class.java.newInstance()
                fragment.arguments = bundle
                fts.add(fragment)
                // An empty title per page keeps titles the same length as the fragment list.
                titles.add("")
            }
            // Pages are registered with the activity's fragment manager, not this fragment's child
            // manager.
            val adapter = ViewPagerAdapter(activity!!.supportFragmentManager, fts, titles)
            binding!!.vpContent.adapter = adapter
            // This is set after the adapter so the page exists; with 3 items and pos 2, the third
            // image opens first.
            binding!!.vpContent.currentItem = pos
        }
    }

    private fun handleShowImage(data: ArrayList<Image>?, pos: Int) {
        var fts : ArrayList<SlideImageFragment> = ArrayList()
        var titles : ArrayList<String> = ArrayList()
        if (data != null) {
            data.forEach {
                val bundle = Bundle()
                bundle.putString("KEY_IMAGE_PATH", it.path)
                bundle.putInt("KEY_ID_FILE", it.id.toInt())
                val fragment = SlideImageFragment::class.java.newInstance()
                fragment.arguments = bundle
                fts.add(fragment)
                titles.add("")
            }
            val adapter = ViewPagerAdapter(activity!!.supportFragmentManager, fts, titles)
            binding!!.vpContent.adapter = adapter
            binding!!.vpContent.currentItem = pos
        }
    }

    fun setUpToolbar() {
        val title = this.resources.getString(R.string.chi_tiet)
        setUpToolBarWithText(title)
    }

    private fun setUpToolBarWithText(title: String) {
        // The title is only set inside PaymentActivity; any other host keeps its toolbar
        // untouched.
        if (activity is PaymentActivity) {
            val toolbar = (activity as PaymentActivity).findViewById<CommonToolbar>(R.id.toolbar)
            (activity as PaymentActivity).setUpToolBarBase()
            toolbar.setTitleText(title)
        }
    }

    override fun getBindingVariable(): Int {
        return 111
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_view_image
    }
}
