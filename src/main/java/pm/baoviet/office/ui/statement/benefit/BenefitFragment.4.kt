package pm.baoviet.office.ui.statement.benefit

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.ext.hide
import com.utils.ext.show
import org.greenrobot.eventbus.Subscribe
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Leader
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectPhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.UserAdapter
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventUserSelected
import pm.baoviet.office.widget.CustomSpinner

class BenefitFragment : BaseFragment<FragmentBenefitBinding, BenefitViewModel>(),
    BenefitNavigator, BenefitInfoAdapter.OnItemClickListener,
    ExecutorUserAdapter.OnContactChangeListener {

    private var rpLeaderRoom: MutableList<Leader> = mutableListOf()
    private lateinit var userAdapter: UserAdapter
    private lateinit var phongBanPHAdapter: PhongBanPhoiHopAdapter
    private lateinit var selectPhongBanPHAdapter: SelectPhongBanPhoiHopAdapter

    private var mPriority: MucDoKhanCap = MucDoKhanCap.TRUNG_BINH

    var isGetListLanhDaoSuccess = false


    private var content: Content? = null
    private lateinit var user: User

    override fun getListLanhDaoSuccess(listLanhDao: List<User>) {
        isGetListLanhDaoSuccess = true
        changeIconDoneYesChonLanhDao()
        showListChoiceUser()
        // An empty result leaves the list's visibility to setShowHideLanhDaoList below.
        if (listLanhDao.isNotEmpty()) {
            show(binding!!.searchLanhDaoPheDuyet.rcvMulti)
        }

        // Users with userHave2Quyen start with nothing preselected; everyone else gets the leaders
        // already stored on the content preselected.
        if (user.userHave2Quyen == true) {
            userAdapter.setUserListWithLeadersSelected(listLanhDao, mutableListOf())
        } else {
            userAdapter.setUserListWithLeadersSelected(listLanhDao, content?.rpLeaderRoom)
        }

        setShowHideLanhDaoList()
    }

    private fun setShowHideLanhDaoList() {
        if (userAdapter.itemCount == 0) {
            show(binding!!.searchLanhDaoPheDuyet.noItem)
            hide(binding!!.searchLanhDaoPheDuyet.rcvMulti)
        } else {
            hide(binding!!.searchLanhDaoPheDuyet.noItem)
            show(binding!!.searchLanhDaoPheDuyet.rcvMulti)
        }
    }
    override fun getListLanhDaoFailure(message: String?) {
        message?.let {
            toast(it)
        } ?: run {
            toast("Lỗi không xác định")
        }
    }

    override fun getListPhongBanPhoiHopSuccess(listPhongBanPhoiHop: List<PhongBanPhoiHop>) {
        if (listPhongBanPhoiHop.isNotEmpty()) {
            show(binding!!.searchBanPhoiHopLienQuan.rcvMulti)
        }
        // The current selections are passed along so departments already chosen keep their
        // selected state after a reload.
        phongBanPHAdapter.setPhongBanPhoiHopList(listPhongBanPhoiHop, selectPhongBanPHAdapter.listPhongBanPhoiHop)
        setShowHidePhongBanPHList()
    }

    private fun setShowHidePhongBanPHList() {
        if (phongBanPHAdapter.itemCount == 0) {
            show(binding!!.searchBanPhoiHopLienQuan.noItem)
            hide(binding!!.searchBanPhoiHopLienQuan.rcvMulti)
        } else {
            hide(binding!!.searchBanPhoiHopLienQuan.noItem)
            show(binding!!.searchBanPhoiHopLienQuan.rcvMulti)
        }
    }

    /**
     * Failures are only logged here, unlike the leader-list failure, which shows a toast.
     */
    override fun getListPhongBanPhoiHopDaFailure(message: String?) {
        message?.let {
            Log.e("===>", "Get list phong ban: $it")
        } ?: run {
            Log.e("===>", "Get list phong ban: Lỗi không xác định")
        }
    }


    private fun setupLanhDaoRcv() {
        val manager = LinearLayoutManager(context)
        userAdapter = UserAdapter()

        binding!!.searchLanhDaoPheDuyet.rcvMulti.setHasFixedSize(true)
        binding!!.searchLanhDaoPheDuyet.rcvMulti.layoutManager = manager
        binding!!.searchLanhDaoPheDuyet.rcvMulti.adapter = userAdapter

        binding!!.multiLanhDaoPheDuyet.setOnSelectItemListener(BenefitFragmentSetupLanhDaoRcvClosure2(this))
    }

    @Subscribe
    fun onEventMultiItemChosen(eventUserSelected: EventUserSelected) {
        val user: User = eventUserSelected.user
        if (user.isSelected) {
            binding!!.multiLanhDaoPheDuyet.addUserSelected(user)
            userAdapter.setSelected(user)
        } else {
            binding!!.multiLanhDaoPheDuyet.removeUserSelected(user)
            userAdapter.unselect(user)
        }

        // The old list is emptied before being replaced, so any other holder of that list instance
        // also sees it cleared.
        rpLeaderRoom.clear()
        // Rebuilt from the adapter after every select or unselect, so this list always mirrors the
        // adapter's current selection.
        rpLeaderRoom = userAdapter.geListItemSelectedLanhDaoForRequest()
        binding!!.multiLanhDaoPheDuyet.setMutiListItem(userAdapter.multiItemSelected.toMutableList())
    }

    internal fun getInforForLanhDaoPheDuyet() {
        val userIsLanhDaoAndSecretary = AppUtils.userIsLanhDaoAndSecretary(user)
        val userIsOnlyLanhDao = AppUtils.userIsOnlyLanhDao(user)
        val userOnlyIsSecretary = AppUtils.userOnlyIsSecretary(user)
        val userIsStaff = AppUtils.userIsStaff(user)

        val departmentId = benefitViewModel.currentUser?.departmentId

        Log.e("===>", "listDepartmentId: $departmentId")

        // Cleared before the request so a failed or skipped load leaves no leaders from an earlier
        // department.
        userAdapter.clearUserList()
        // Staff and secretaries with a department load leaders the employee way
        if (userIsStaff || (userOnlyIsSecretary && !departmentId.isNullOrEmpty())) {
            // departmentId is non-empty on every path into this branch except plain staff, where a
            // null department id throws here.
            benefitViewModel.getListLanhDaoWithUserIsEmployee(departmentId!!)
        } else if (userIsLanhDaoAndSecretary || (userIsOnlyLanhDao && !departmentId.isNullOrEmpty())){
            // A leader-and-secretary user reaches this call without the department check, so a
            // null department id throws here.
            benefitViewModel.getListLanhDaoOfUserIsLanhDao(departmentId!!)
        }
    }

    internal fun getInforForLanhDaoPheDuyetUser2Quyen(departmentId: String, departmentName: String) {
        // Cleared even when the user lacks userHave2Quyen, in which case no request follows and
        // the list stays empty.
        userAdapter.clearUserList()
        if (user.userHave2Quyen == true) {
            benefitViewModel.getListLanhDaoOfUserIsLanhDao(departmentId)
        }
    }
    internal fun scrollToView(view: View) {
        val runnable = Runnable {
            binding!!.nestScrollView.smoothScrollTo(0, view.top)
        }
        // The 400 ms delay lets layout settle first so view.top holds its final position; the
        // handler is tied to the thread that calls this.
        Handler().postDelayed(runnable, 400L)
    }

    internal fun changeIconDoneDropChonLanhDao() {
        binding!!.multiLanhDaoPheDuyet.setImgDoneDrop()
    }


    internal fun changeIconDoneYesChonLanhDao() {
        binding!!.multiLanhDaoPheDuyet.setImgDoneYes()
    }


    internal fun showListChoiceUser() {
        // Reset to wrap content each time it is shown.
        binding!!.searchLanhDaoPheDuyet.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        show(binding!!.searchLanhDaoPheDuyet.root)
    }

    internal fun hideListChoiceUser() {
        hide(binding!!.searchLanhDaoPheDuyet.root)
    }

    private fun initForMucDoKhanCap(mucDoKhan: MucDoKhanCap) {
        val itemText = getArrayItemNotHint(resources.getStringArray(R.array.cap_do_khan), getString(R.string.cap_do_khan))
        // Order must match the cap_do_khan string array, since position i shows item i and returns
        // value i.
        val values = arrayOf(MucDoKhanCap.CAO.type.toString(), MucDoKhanCap.TRUNG_BINH.type.toString(), MucDoKhanCap.THAP.type.toString())
        binding!!.spnLeverKhanCap.setupSpinner(itemText, values, false, object : CustomSpinner.OnItemSelectedListener  {
            override fun onItemSelected(position: Int, name: String, value: String) {
                // The spinner values are the type codes listed below, so parsing back to an Int
                // maps straight to a priority; an unknown code throws.
                mPriority = MucDoKhanCap.valueOf(value.toInt())!!
            }
        })
        // Always true for the three-value array above, so the initial priority is always applied.
        if (values.size >= 3) {
            binding!!.spnLeverKhanCap.setPosition(
                MucDoKhanCap.positionOf(
                    mucDoKhan
                )
            )
        }
    }

    // Prefixes each item with "subText - " when subText is given
    private fun getArrayItemNotHint(items: Array<String>?, subText: String? = null): Array<String> {
        // Each slot is overwritten in the loop; the index text is only a placeholder. A null items
        // array throws here.
        val ss = Array(items!!.size) { it.toString() }
        for (i in items.indices) {
            var s = items[i]
            if (!subText.isNullOrEmpty()) {
                s = "$subText - $s"
            }
            ss[i] = s
        }
        return ss
    }
}
