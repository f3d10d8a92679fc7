/*
 * Shows the navigation drawer menu as a vertical RecyclerView of LeftModel entries. In updateUI
 * the fragment registers itself as the view model's navigator, builds the entry list and hands it
 * to LeftAdapter, then asks the view model for account functions. getFunctionAccount, its
 * LeftMenuNavigator callback, removes the property-lookup and asset-inventory entries when
 * AppCacheData lacks those permissions, then refreshes the adapter. Item clicks pass from the
 * adapter to the public onItemClickListener.
 */
package pm.baoviet.office.ui.drawer

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.local.cache.AppCacheData
import pm.baoviet.office.databinding.FragmentLeftMenuBinding
import pm.baoviet.office.ui.drawer.adapter.LeftAdapter
import pm.baoviet.office.ui.drawer.model.EnumTyprMenuLeft
import pm.baoviet.office.ui.drawer.model.LeftModel

class LeftMenuFragment: BaseFragment<FragmentLeftMenuBinding, LeftMenuViewModel>(),
    LeftMenuNavigator {

    private val leftMenuViewModel: LeftMenuViewModel by viewModel()
    private val dataManager: DataManager by inject()
    /**
     * Menu entries in display order; listLeftMenu fills this list and getFunctionAccount removes
     * entries from it in place.
     */
    private var leftMenu: MutableList<LeftModel> = arrayListOf()
    /**
     * Created on first access, which happens in setupRcv, so dataManager is already injected.
     */
    private val leftAdapter: LeftAdapter by lazy {
        LeftAdapter(dataManager)
    }
    var manager = LinearLayoutManager(context)

    /**
     * Set by the host to receive menu clicks; while it is null, the safe call in setupRcv drops
     * every click.
     */
    var onItemClickListener: LeftAdapter.OnItemClickListener? = null

    override fun getBindingVariable(): Int {
        // generated binding id of the layout's view model variable
        return 143
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_left_menu
    }

    override fun getViewModel(): LeftMenuViewModel {
        return leftMenuViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is registered before getFunctionAccount so the view model has something to
        // call back. setupRcv runs before that call, so the list is already built when entries are
        // removed.
        leftMenuViewModel.navigator = this
        setupRcv()
        leftMenuViewModel.getFunctionAccount()

    }

    private fun setupRcv(){
        // Throws if the binding is null when updateUI runs.
        binding!!.rcvLeftMenu.apply {
            setHasFixedSize(true)
            // set the custom adapter to the RecyclerView
            adapter = leftAdapter
            layoutManager = manager
            isFocusable = false
            isNestedScrollingEnabled = false
        }
        leftAdapter.apply {
            // The view model's isOtherUser flag decides which entries are built and is also passed
            // to the adapter.
            setLeftMenu(listLeftMenu(), leftMenuViewModel.isOtherUser(), true)
            onItemClickListener = object : LeftAdapter.OnItemClickListener{
                override fun onItemClickListener(view: View, pos: Int, item: LeftModel) {
                    // The adapter's click is forwarded unchanged, with the same view, position and
                    // item, to the fragment's own listener.
                    this@LeftMenuFragment.onItemClickListener?.onItemClickListener(view, pos, item)
                }
            }
        }
    }

    override fun getFunctionAccount() {
        // Once the list is built, both guards pass. A regular user has 12 entries and another user
        // 10. After one removal, 11 or 9 remain, which is still at least 7. On an empty list
        // nothing is removed.
        if (!AppCacheData.getInstance().permissionFindAsset && leftMenu.size >= 7){
            leftMenu.removeIf {
                it.TYPE == EnumTyprMenuLeft.PROPERTY_LOOKUP
            }
        }
        if (!AppCacheData.getInstance().permissionInventory && leftMenu.size >= 7){
            leftMenu.removeIf {
                it.TYPE == EnumTyprMenuLeft.ASSET_INVENTORY
            }
        }
        // A full refresh is used because the removed entries sit in the middle of the list.
        leftAdapter.notifyDataSetChanged()
    }

    /**
     * Appends to the leftMenu field instead of a new list and returns that same instance, which is
     * the one getFunctionAccount later removes entries from.
     */
    private fun listLeftMenu(): MutableList<LeftModel>{
        context!!.apply {
            leftMenu.add(LeftModel(resources.getString(R.string.cong_viec),
                R.drawable.ic_menu_task_active,
                R.drawable.ic_menu_task, false, EnumTyprMenuLeft.WORK))
            // Other users get no report or exchange entries, which is why their list has 10
            // entries instead of 12.
            if (!leftMenuViewModel.isOtherUser()) {
                leftMenu.add(
                    LeftModel(
                        resources.getString(R.string.title_to_trinh),
                        R.drawable.ic_menu_statement_active,
                        R.drawable.ic_menu_statement, false, EnumTyprMenuLeft.REPORT
                    )
                )
                leftMenu.add(
                    LeftModel(
                        resources.getString(R.string.trao_doi),
                        R.drawable.ic_chat_menu_active,
                        R.drawable.ic_chat_menu, false, EnumTyprMenuLeft.EXCHANGE
                    )
                )
            }
            // Entries of DEFAULT type have no title and use the launcher background for both
            // icons.
            leftMenu.add(
                LeftModel(
                    "", R.drawable.ic_launcher_background,
                    R.drawable.ic_launcher_background, false, EnumTyprMenuLeft.DEFAULT
                )
            )
            leftMenu.add(
                LeftModel(
                    resources.getString(R.string.version),
                    R.drawable.ic_menu_version_active,
                    R.drawable.ic_menu_version, false, EnumTyprMenuLeft.VERSION
                )
            )
            leftMenu.add(LeftModel(resources.getString(R.string.setting),
                R.drawable.ic_menu_setting_active,
                R.drawable.ic_menu_setting, false, EnumTyprMenuLeft.SETTING))
            leftMenu.add(
                LeftModel(
                    "", R.drawable.ic_launcher_background,
                    R.drawable.ic_launcher_background, false, EnumTyprMenuLeft.DEFAULT
                )
            )
            leftMenu.add(LeftModel(resources.getString(R.string.timekeeping_history),
                R.drawable.ic_menu_statement_active,
                R.drawable.ic_menu_statement, false, EnumTyprMenuLeft.TIMEKEEPING_HISTORY))
            // This entry and the asset-inventory entry after it may be removed by
            // getFunctionAccount, depending on the cached permissions.
            leftMenu.add(
                LeftModel(
                    resources.getString(R.string.property_lookup),
                    R.drawable.ic_chat_menu_active,
                    R.drawable.ic_chat_menu, false, EnumTyprMenuLeft.PROPERTY_LOOKUP
                )
            )

            leftMenu.add(
                LeftModel(
                    resources.getString(R.string.asset_inventory),
                    R.drawable.ic_chat_menu_active,
                    R.drawable.ic_chat_menu, false, EnumTyprMenuLeft.ASSET_INVENTORY
                )
            )
            leftMenu.add(
                LeftModel(
                    "", R.drawable.ic_launcher_background,
                    R.drawable.ic_launcher_background, false, EnumTyprMenuLeft.DEFAULT
                )
            )
            leftMenu.add(
                LeftModel(
                    resources.getString(R.string.logout),
                    R.drawable.ic_menu_logout_active,
                    R.drawable.ic_menu_logout, false, EnumTyprMenuLeft.LOGOUT
                )
            )
        }

        return leftMenu
    }
}
