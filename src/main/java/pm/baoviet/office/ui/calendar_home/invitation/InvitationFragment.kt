/*
 * Shows the user's invitations in one RecyclerView as two groups: those still awaiting a reply and
 * those already answered. The view model loads the data and reports back through the navigator
 * callbacks. getAllInvitationSuccess then rebuilds a flat list of header rows (type 0) and
 * invitation rows (type 1), each tagged typeList 1 for waiting or 2 for replied. Every adapter
 * callback passes a position that indexes listInvitationView, so those positions are only valid
 * while they match the list the adapter currently shows.
 */
package pm.baoviet.office.ui.calendar_home.invitation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.florent37.viewtooltip.ViewTooltip
import com.google.gson.Gson
import com.widget.Boast
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Invitation
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.enum_.StateInvite
import pm.baoviet.office.data.model.ui.InvitationView
import pm.baoviet.office.databinding.FragmentInvitationBinding
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailFragment
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventNextFragmentTask

class InvitationFragment : BaseFragment<FragmentInvitationBinding, InvitationViewModel>(),
    InvitationNavigator, InvitationAdapter.Interactor {

    private val invitationViewModel : InvitationViewModel by viewModel()
    private lateinit var adapterInvite : InvitationAdapter
    /**
     * Flat list shown by the adapter; headers and invitation rows are interleaved in display
     * order.
     */
    private val listInvitationView = arrayListOf<InvitationView>()
    /**
     * Holds the waiting group's rows so they can be re-inserted after collapsing; it is refilled
     * on every load.
     */
    private val listInvitationViewWait = arrayListOf<InvitationView>()
    private val listInvitationViewHad = arrayListOf<InvitationView>()
    private val gson by inject<Gson>()

    override fun getBindingVariable(): Int {
        return 19
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_invitation
    }

    override fun getViewModel(): InvitationViewModel {
        return invitationViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before initData starts the load, because the load's result is
        // delivered through it.
        invitationViewModel.setNavigator(this)
        initView()
        initData()
    }

    override fun getAllInvitationSuccess(listInvitation: List<Invitation>) {
        listInvitationView.clear()
        listInvitationViewWait.clear()
        listInvitationViewHad.clear()
        // An invitation counts as waiting only when its status equals CHUA_PHAN_HOI; any other
        // status goes to the replied group. For example, statuses [CHUA_PHAN_HOI, other,
        // CHUA_PHAN_HOI] give 2 waiting and 1 replied, which makes 5 rows in all.
        val listWaiting = ArrayList(listInvitation.filter { it.statusIdInvite == StateInvite.CHUA_PHAN_HOI.type })
        val listHad = ArrayList(listInvitation.filter { it.statusIdInvite != StateInvite.CHUA_PHAN_HOI.type })
        //list wait response
        val parent = InvitationView().apply {
            // A header row carries no invitation; the count is added to its title, for example "
            // (2)".
            this.type = 0
            this.title = getString(R.string.loi_moi_dang_cho_phan_hoi) + " (" + listWaiting.size + ")"
            this.isExpandAll = true
            this.invitation = null
            this.typeList = 1
        }
        listInvitationView.add(parent)
        if (listWaiting.isNotEmpty()) {
            for (invitation in listWaiting) {
                val item = InvitationView().apply {
                    this.type = 1
                    this.typeList = 1
                    this.invitation = invitation
                }
                listInvitationViewWait.add(item)
                listInvitationView.add(item)
            }
        }
        //list have response
        val parent2 = InvitationView().apply {
            this.type = 0
            this.title = getString(R.string.loi_moi_da_phan_hoi) + " (" + listHad.size + ")"
            this.isExpandAll = true
            this.invitation = null
            this.typeList = 2
        }
        // The second header is always added, even when one or both groups are empty.
        listInvitationView.add(parent2)
        if (listHad.isNotEmpty()) {
            for (invitation in listHad) {
                val item = InvitationView().apply {
                    this.type = 1
                    this.typeList = 2
                    this.invitation = invitation
                }
                listInvitationViewHad.add(item)
                listInvitationView.add(item)
            }
        }
        // A new adapter is built on every load, so any expanded or collapsed state from the
        // previous adapter is dropped.
        adapterInvite = InvitationAdapter(context!!, listInvitationView, this)
        binding!!.rvInvite.adapter = adapterInvite
    }

    override fun onError(msg: String) {
        toast(resources.getString(R.string.msg_phan_hoi_khong_thanh_cong))
    }

    override fun updateJoinInviteSuccess(statusId: Int, position: Int) {
        toast(resources.getString(R.string.msg_phan_hoi_loi_moi_thanh_cong))
        val invitationView = listInvitationView[position]
        // A replied invitation keeps its group, so it is updated in place. A reply to a waiting
        // invitation must move it to the other group, so the whole list is reloaded instead.
        when (invitationView.typeList) {
            2 -> {
                invitationView.invitation!!.apply {
                    this.statusIdInvite = statusId
                }
                adapterInvite.notifyItemChanged(position)
            }
            else -> {
                invitationViewModel.getAllInvitation()
            }
        }
    }

    override fun updateJoinFailure(msg: String, position: Int) {
        // Rebinds the row so it shows the invitation's unchanged state again.
        adapterInvite.notifyItemChanged(position)
        Boast.makeText(context!!, msg).show()
    }

    fun initData() {
        invitationViewModel.getAllInvitation()
    }

    private fun showToolTipList(view: View, listString: List<String>?) {
        if (listString == null) return
        val builder = StringBuilder()
        // Joins the names with commas and no spaces; ["A","B","C"] becomes "A,B,C".
        listString.forEachIndexed { index, it ->
            if (index != listString.lastIndex) {
                builder.append("$it,")
            } else {
                builder.append(it)
            }
        }
        ViewTooltip
            .on(view)
            .autoHide(true, 1100)
            .position(ViewTooltip.Position.BOTTOM)
            .color(ContextCompat.getColor(context!!, R.color.primary_blue))
            .text(builder.toString())
            .show()
    }

    private fun getTaskBv(invitation: Invitation): TaskBv {
        val taskBv = TaskBv()
        taskBv.copyInvitationToTask(invitation)
        return taskBv
    }

    override fun onClickExpandViewParen(position: Int) {
        // Removes every invitation row from both groups, then re-inserts only the clicked header's
        // group, so at most one group is open at a time. Waiting rows go in at index 1, after the
        // first header. Replied rows go in at index 2, because once the waiting rows are removed
        // the two headers sit at 0 and 1. From the five rows above, clicking the second header
        // leaves [header1, header2, replied item].
        val invitationView = listInvitationView[position]
        listInvitationView.removeAll(listInvitationViewWait)
        listInvitationView.removeAll(listInvitationViewHad)
        if (invitationView.typeList != 1) {
            listInvitationView.addAll(2, listInvitationViewHad)
        } else {
            listInvitationView.addAll(1, listInvitationViewWait)
        }
        adapterInvite.notifyDataSetChanged()
    }

    override fun onClickIconExpandView(position: Int) {
        val invitation = listInvitationView[position].invitation
        // Toggles the invitation's own expanded flag and redraws only that row.
        invitation?.isExpandView = !invitation?.isExpandView!!
        adapterInvite.notifyItemChanged(position)
    }

    override fun onSelectJoinInvite(position: Int, stateInvite: Int) {
        // Header rows have no invitation, so nothing is sent for them.
        val idInvite = listInvitationView[position].invitation?.id
        idInvite?.let {
            invitationViewModel.updateJoinInvite(it, stateInvite, position)
        }
    }

    /**
     * The four tooltip handlers share one pattern and differ only in which name list they show:
     * yes, no, can, or no response.
     */
    override fun onShowTooltipHaveJoin(position: Int, view: View) {
        val invitation = listInvitationView[position].invitation
        invitation?.fullNameYes?.let { showToolTipList(view, it) }
    }

    override fun onShowTooltipNotJoin(position: Int, view: View) {
        val invitation = listInvitationView[position].invitation
        invitation?.fullNameNo?.let { showToolTipList(view, it) }
    }

    override fun onShowTooltipCanJoin(position: Int, view: View) {
        val invitation = listInvitationView[position].invitation
        invitation?.fullNameCan?.let { showToolTipList(view, it) }
    }

    override fun onShowTooltipYetJoin(position: Int, view: View) {
        val invitation = listInvitationView[position].invitation
        invitation?.fullNameNoResponse?.let { showToolTipList(view, it) }
    }

    override fun onShowDetailTask(position: Int) {
        val invitation = listInvitationView[position].invitation
        invitation?.let {
            val task = getTaskBv(it)
            val bundle = Bundle()
            // The task is passed to the detail screen as JSON under the "TASK" key.
            bundle.putString("TASK", gson.toJson(task))
            postNormal(EventNextFragmentTask(TaskDetailFragment::class.java, bundle, true))
        }
    }

    private fun initView() {
    }
}
