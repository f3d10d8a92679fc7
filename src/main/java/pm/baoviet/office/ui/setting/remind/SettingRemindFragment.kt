/*
 * Lets the user pick a remind setting for each of four priority levels (key, hight, medium, low)
 * from a catalog loaded from the data layer. updateUI registers the fragment as navigator and asks
 * the view model for the catalog. The view model answers with onGetRemindCatalog or onError.
 * onGetRemindCatalog fills every spinner with the catalog names and ids, installs listeners that
 * forward a chosen id to the matching view model update method, and then positions each spinner on
 * the id stored in the user config.
 */
package pm.baoviet.office.ui.setting.remind

import android.os.Bundle

import com.utils.Logger
import com.widget.Boast

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.databinding.FragmentSettingRemindBinding
import pm.baoviet.office.widget.CustomSpinner

class SettingRemindFragment : BaseFragment<FragmentSettingRemindBinding, SettingRemindViewModel>(), SettingRemindNavigator {


    override fun getViewModel(): SettingRemindViewModel {

        return settingRemindViewModel
    }

    override fun getBindingVariable(): Int {

        // data binding variable id of the layout's view model
        return 111
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_setting_remind
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before getRemindValue, because the request's result is
        // delivered through it.
        settingRemindViewModel.navigator = this;
        settingRemindViewModel.getRemindValue()
    }

    /**
     * taskFrom must be non-null, because both array helpers dereference it with !!. The same name
     * and id arrays are rebuilt for each spinner.
     */
    override fun onGetRemindCatalog(taskFrom: List<DataSourceItem>?) {
        // each spinner ignores its first selection callback
        var firstSetPriorityKey = true
        binding!!.spinnerPriorityKey.setupSpinner(getArrayItem(taskFrom), getArrayId(taskFrom), false, object :CustomSpinner.OnItemSelectedListener{
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (firstSetPriorityKey){
                    firstSetPriorityKey = false;
                    return;
                }
                // value is the catalog id string from getArrayId, so a selected item with id 5
                // arrives as "5" and is stored as 5 in setKeyRemind.
                settingRemindViewModel.updatePriorityKey(value.toInt())
            }

        })

        var firstSetPriorityHight = true
        binding!!.spinnerPriorityHight.setupSpinner(getArrayItem(taskFrom), getArrayId(taskFrom), false, object :CustomSpinner.OnItemSelectedListener{
            override fun onItemSelected(position: Int, name: String, value: String) {

                if (firstSetPriorityHight){
                    firstSetPriorityHight = false
                    return;
                }

                settingRemindViewModel.updatePriorityHight(value.toInt())
            }
        })

        var firstSetPriorityMedium = true
        binding!!.spinnerPriorityMedium.setupSpinner(getArrayItem(taskFrom), getArrayId(taskFrom), false, object :CustomSpinner.OnItemSelectedListener{
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (firstSetPriorityMedium){
                    firstSetPriorityMedium = false
                    return;
                }
                settingRemindViewModel.updatePriorityMedium(value.toInt())
            }
        })

        var firstSetPriorityLow = true
        binding!!.spinnerPriorityLow.setupSpinner(getArrayItem(taskFrom), getArrayId(taskFrom), false, object :CustomSpinner.OnItemSelectedListener{
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (firstSetPriorityLow){
                    firstSetPriorityLow = false
                    return
                }
                settingRemindViewModel.updatePriorityLow(value.toInt())
            }
        })

        // Positioning happens after the listeners are attached. It matches the stored remind ids
        // against the id array by string value.
        val userConfig: UserConfig? = settingRemindViewModel.getUserConfig();

        // Without a config, the spinners keep the position setupSpinner gave them.
        if(userConfig != null){
            binding!!.spinnerPriorityKey.setPositionByValue(userConfig.setKeyRemind.toString());
            binding!!.spinnerPriorityHight.setPositionByValue(userConfig.setHightRemind.toString());
            binding!!.spinnerPriorityMedium.setPositionByValue(userConfig.setMediumRemind.toString());
            binding!!.spinnerPriorityLow.setPositionByValue(userConfig.setLowRemind.toString());
        }
    }

    /**
     * Shows the failed catalog request's message; context!! requires the fragment to be attached.
     */
    override fun onError(msg: String) {
        Boast.makeText(context!!, msg).show()
    }

    /**
     * Returns ids as strings in the same order as getArrayItem, so index i pairs a name with its
     * id. For example, items with ids 7 and 9 give ["7", "9"].
     */
    private fun getArrayId(items: List<DataSourceItem>?): Array<String> {
        val values = Array(items!!.size) {""}
        for (i in values.indices) {
            values.set(i, i.toString())
        }
        for (i in items.indices) {
            values.set(i, items[i].id.toString())
        }
        return values
    }

    /**
     * Returns the display names, with a null name becoming an empty string. For example, names "A"
     * and null give ["A", ""].
     */
    private fun getArrayItem(items: List<DataSourceItem>?): Array<String> {
        val values = Array(items!!.size) {""}
        for (i in values.indices) {
            values[i] = i.toString()
        }
        for (i in items.indices) {
            values[i] = items[i].name ?: ""
        }
        return values
    }

    private val settingRemindViewModel: SettingRemindViewModel by viewModel()

    companion object {
        val logger = Logger.getLogger(SettingRemindFragment::class.java)
    }
}
