/*
 * Holds the bill screen's mutable state, a tax percentage position and two image lists, and
 * forwards save and attach-file actions to its navigator. Neither action does work here; the
 * screen implementing the navigator carries it out.
 */
package pm.baoviet.office.ui.proposal.bill

import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.SchedulerProvider

import java.util.ArrayList

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ImageModel

class ProposalBillViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson) : BaseViewModel<ProposalBillNavigator>(dataManager, schedulerProvider) {
    var positionTaxPercent : Int = 0
    var images :ArrayList<Image> = arrayListOf()
    var imageModels: ArrayList<ImageModel> = arrayListOf()

    fun save() {
        navigator.save()
    }

    fun onChooseAttachFile() {
        navigator.onChooseAttachFile()
    }
}
