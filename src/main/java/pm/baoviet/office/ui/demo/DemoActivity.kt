/*
 * Hosts a screen that sets up a CustomMultiSelect widget through data binding and resets it when
 * its selection comes back empty. The Koin-provided DemoViewModel is handed to BaseActivity, and
 * updateUI makes this activity its navigator before it wires the widget. A private helper opens a
 * MultiSelectDialog in single-select mode and logs the chosen items as JSON with the injected
 * Gson.
 */
package pm.baoviet.office.ui.demo

import android.os.Bundle
import com.google.gson.Gson
import com.utils.LogUtil
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.databinding.ActivityDemoBinding
import pm.baoviet.office.ui.dialog.multiselect.MultiSelectDialog
import pm.baoviet.office.widget.CustomMultiSelect

class DemoActivity : BaseActivity<ActivityDemoBinding, DemoViewModel>(), DemoNavigator {

    /**
     * Created lazily by Koin and returned from getViewModel, so BaseActivity and this class share
     * one instance.
     */
    private val demoViewModel: DemoViewModel by viewModel()
    private val gson : Gson by inject()

    override fun getViewModel(): DemoViewModel {
        return demoViewModel
    }

    override fun getBindingVariable(): Int {
        return 71
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_demo
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // DemoNavigator declares no methods, so this only links the view model to this activity.
        demoViewModel.navigator = this
        // Turns on checkable, multi-select mode and filters by the TYPE_DEPART department type,
        // the same value showMultiDialog passes as departmentType.
        binding.multiDonViThucHien.setIsCheckSelectable(true)
        binding.multiDonViThucHien.setMultiSelected(true)
        binding.multiDonViThucHien.setDepartmentType("TYPE_DEPART")
        binding.multiDonViThucHien.setOnSelectItemListener(object : CustomMultiSelect.OnSelectItemListener {
            override fun onSelectSingleItem(multiItem: MultiItem?) {
                // A null item means nothing is selected, so the widget is reset with the
                // chon_donvi_thuchien string, which is resolved through the application instance;
                // a non-null pick needs no handling here.
                if (multiItem == null)  binding.multiDonViThucHien.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.chon_donvi_thuchien))

            }

            // This is the same reset for multi-select mode, and it runs only when the list is
            // empty.
            override fun onSelectMultiItem(multiItemList: List<MultiItem>) {
                if (multiItemList.isEmpty()) binding.multiDonViThucHien.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.chon_donvi_thuchien))

            }

            override fun onDismissDialogListener() {
            }
        })
    }

    private fun showMultiDialog() {
        val dialog = MultiSelectDialog()
        val bundle = Bundle()
        // MULTI_SELECT false asks the dialog for single selection.
        bundle.putBoolean("MULTI_SELECT", false)
        bundle.putString("departmentType", "TYPE_DEPART")
        dialog.arguments = bundle
        // Back presses and taps outside the dialog do not dismiss it.
        dialog.isCancelable = false
        supportFragmentManager.findFragmentById(R.id.container_giao_viec)
        dialog.show(supportFragmentManager, "f")
        // show only commits a fragment transaction, so this listener is attached before the user
        // can pick anything.
        dialog.setOnMultiSelectedItemListener(object : MultiSelectDialog.OnMultiSelectedItemListener {
            override fun onCancel() {
            }

            override fun onMultiSelectedItem(multiItemList: List<MultiItem>) {
                // Each delivered list is turned into JSON and written at error level through
                // LogUtil.
                LogUtil.error(gson.toJson(multiItemList))
            }

            override fun onSelect() {
            }

        })
    }
}
