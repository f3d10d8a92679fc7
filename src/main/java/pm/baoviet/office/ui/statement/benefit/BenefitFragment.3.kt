package pm.baoviet.office.ui.statement.benefit

import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.model.Image
import com.utils.ext.hide
import com.utils.ext.isVisible
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.request.RequestPaymentProposal
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectPhongBanPhoiHopAdapter
import pm.baoviet.office.ui.statement.detail.DetailStatementActivity
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect

class BenefitFragment :  BaseFragment<FragmentBenefitBinding, BenefitViewModel>(), BenefitNavigator,
    BenefitInfoAdapter.OnItemClickListener, ExecutorUserAdapter.OnContactChangeListener {
    private var flagDoneBanPhoiHop = false
    private lateinit var phongBanPHAdapter: PhongBanPhoiHopAdapter
    private lateinit var selectPhongBanPHAdapter: SelectPhongBanPhoiHopAdapter
    private var content: Content? = null

    private fun processListenerChangeItemSelectPhongBan() {
        phongBanPHAdapter.setOnPhonBanSelectChangeListener(object : PhongBanPhoiHopAdapter.OnPhongBanSelectChangeListener {
            // Fires on every select or unselect in the department list; changes apply only while
            // the multi-select text field has focus, so toggles made after Done (which clears
            // focus) never reach the chip list or the field.
            override fun onSelectChange(phongBan: PhongBanPhoiHop) {
                binding!!.searchBanPhoiHopLienQuan.rcvMultiSelected.show()
                if (binding!!.multiBanPhoiHopLienQuan.edtMulti.isFocused) {
                    if (phongBan.isSelected) {
                        // Same focus check as the outer one, so with no focus change in between
                        // the add branch runs whenever a selected item arrives with focus.
                        if (binding!!.multiBanPhoiHopLienQuan.edtMulti.isFocused) {
                            // Keeps the chip adapter, the custom field and the list adapter in
                            // step; each of the three is updated on both add and remove, so one
                            // left out would leave a chip and a field entry out of sync.
                            selectPhongBanPHAdapter.addPhongBanPhoiHop(phongBan)
                            binding!!.multiBanPhoiHopLienQuan.addPhongBanSelected(phongBan)
                            phongBanPHAdapter.setSelected(phongBan)
                        }
                    } else {
                        selectPhongBanPHAdapter.removePhongBanPhoiHop(phongBan)
                        binding!!.multiBanPhoiHopLienQuan.removePhongBanSelected(phongBan)
                        phongBanPHAdapter.unselect(phongBan)
                    }
                }
            }
        })
        selectPhongBanPHAdapter.setOnUnSelectPhongBanListener(object : SelectPhongBanPhoiHopAdapter.OnUnSelectPhongBanListener {
            // Removing a chip undoes the same three updates as unselecting in the list, so both
            // paths end in the same state.
            override fun onUnSelectPhongBan(phongBanPH: PhongBanPhoiHop) {
                selectPhongBanPHAdapter.removePhongBanPhoiHop(phongBanPH)
                binding!!.multiBanPhoiHopLienQuan.removePhongBanSelected(phongBanPH)
                phongBanPHAdapter.unselect(phongBanPH)
            }
        })
    }

    private fun focusChoosePhongBanLienQuan() {
        scrollToView(binding!!.lnPheDuyet)
        // Clearing the text before reloading starts the list with no search filter.
        binding!!.multiBanPhoiHopLienQuan.edtMulti.setText("")
        binding!!.searchBanPhoiHopLienQuan.rcvMultiSelected.show()
        // The list is emptied first so the reload below does not append to stale rows.
        phongBanPHAdapter.clearPhongBanList()
        // The current chip list is passed as both arguments, so the shown list and its selected
        // marks both come from what is already chosen.
        phongBanPHAdapter.setPhongBanPhoiHopList(
            selectPhongBanPHAdapter.listPhongBanPhoiHop,
            selectPhongBanPHAdapter.listPhongBanPhoiHop
        )
        binding!!.searchBanPhoiHopLienQuan.rcvMulti.show()
        binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)
        showListChoicePhongBanLienQuan()
    }
    private fun showListChoicePhongBanLienQuan() {
        // WRAP_CONTENT lets the search panel size to its rows instead of a fixed height from the
        // layout.
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        binding!!.searchBanPhoiHopLienQuan.root.layoutParams = params
        binding!!.searchBanPhoiHopLienQuan.root.show()
        binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)
    }
    private fun listenerActionPhongBanPhoiHop() {
        binding!!.multiBanPhoiHopLienQuan
            .setOnSelectItemListener(object : CustomMultilPhongBanPhoiHopSelect.OnSelectItemListener {
                override fun onDoneAction() {
                    // Done clears focus from the text field, which is the gate in the select
                    // listener, so later list taps are ignored until focus returns.
                    flagDoneBanPhoiHop = true
                    hideListChoicePhongBan()
                    binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(false)
                    // The field is rebuilt from the chip adapter's list with a suffix string, so
                    // it shows exactly what was chosen.
                    binding!!.multiBanPhoiHopLienQuan.setMutiListItem(
                        selectPhongBanPHAdapter.listPhongBanPhoiHop,
                        resources.getString(R.string.suff_ban_phoi_hop)
                    )
                    binding!!.multiBanPhoiHopLienQuan.edtMulti.clearFocus()
                    // Focus moves to the bottom buttons so the text field cannot keep it after
                    // clearFocus.
                    binding!!.llBottomButton.requestFocus()
                }
            })
    }
    private fun hideListChoicePhongBan() {
        binding!!.searchBanPhoiHopLienQuan.root.hide()
    }
    private fun setupPhongBanPhoiHopRcv() {
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        // Horizontal layout lays selected chips in one row beside each other.
        val managerLinear: RecyclerView.LayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        phongBanPHAdapter = PhongBanPhoiHopAdapter()
        selectPhongBanPHAdapter = SelectPhongBanPhoiHopAdapter()
        binding!!.searchBanPhoiHopLienQuan.apply {
            rcvMulti.setHasFixedSize(true)
            rcvMulti.layoutManager = manager
            rcvMulti.adapter = phongBanPHAdapter
            rcvMultiSelected.setHasFixedSize(true)
            rcvMultiSelected.layoutManager = managerLinear
            rcvMultiSelected.adapter = selectPhongBanPHAdapter
        }
        binding!!.multiBanPhoiHopLienQuan.apply {
            setImgDoneYes()
            // The Done button stays hidden until the chooser is opened by
            // focusChoosePhongBanLienQuan.
            setVisibilityDoneButton(false)
        }
    }

    override fun expandCollapseInfoOther() {
        if (!binding!!.lnOther.isVisible) {
            expandInfoOther()
        } else {
            collapseInfoOther()
        }
    }

    override fun onChooseAttachFile() {
        val intent = Intent(context, DetailStatementActivity::class.java)
        // With content null, both extras are put as null.
        intent.putExtra("KEY_STATUS_TO_TRINH", content?.status)
        // Edit type 2 opens the statement by its own id, other types by the parent id
        if (content?.typeEditTT==2){
            intent.putExtra("KEY_ID_TO_TRINH", content?.id)
        }else
        intent.putExtra("KEY_ID_TO_TRINH", content?.parentId)
        activity?.startActivity(intent)
    }

    override fun expandCollapseThongTinPheDuyet() {
        if (!binding!!.lnPheDuyet.isVisible) {
            expandPheDuyet()
        } else {
            collapsePheDuyet()
        }
    }

    override fun showErrorMessage(message: String) {
        toast(message)
    }

    private fun setupAttachRcv(requestPaymentProposal: RequestPaymentProposal) {
        // Image and document lists are each shown only when their link list is non-null; a null
        // list leaves that view as the layout set it.
        requestPaymentProposal.imageLink?.let {
            val imageAdapter = ImageAdapter(context)
            imageAdapter.apply {
                setEditable(false)
                val listImage = mutableListOf<Image>()
                it.forEach {
                    listImage.add(
                        Image(1,

                            it.name,it.path  )
                    )
                }
                setImageList(listImage)
            }

            binding!!.rcvImageSelected.apply {
                visibility = View.VISIBLE
                // Images are laid out three per row.
                layoutManager = GridLayoutManager(this@BenefitFragment.context, 3)
                adapter = imageAdapter
            }
        }
        requestPaymentProposal.fileLink?.let {
            val documentAdapter =
                DocumentAdapter( BenefitFragmentSetupAttachRcvDocumentAdapterClosure2x1)
            // Both attachment lists are read-only here.
            documentAdapter.setEditable(false)
            documentAdapter.setData(it)
            binding!!.rcvDocument.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(this@BenefitFragment.context)
                adapter = documentAdapter
            }
        }
    }


}
