/*
 * Fetches an asset's details or records an inventory check for it through the data manager, and
 * reports each outcome to the navigator. getInfoDevice copies the JSON "data" object into the
 * string fields, which the view model keeps between calls, and then builds an ordered
 * label-to-value map for display. inventoryDevice reduces its response to a single success flag.
 * Both requests go through the scheduler provider's Single transformer before subscribing, and
 * their failure paths report null or false to the navigator.
 */
package pm.baoviet.office.ui.scancode

import android.icu.text.SimpleDateFormat
import android.util.Log

import com.utils.SchedulerProvider

import io.reactivex.functions.Consumer

import java.util.Date

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.main.MainActivity

class ScanCodeViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider)
    : BaseViewModel<ScanCodeNavigation>(dataManager, schedulerProvider) {

    /**
     * These fields start empty and are overwritten only by non-null JSON values, so a field that
     * comes back as JSON null in a later response keeps the value from the previous lookup.
     */
    var name: String = ""
    var dateUsed: String = ""
    var code: String = ""
    var serialNumber: String = ""
    var userConfirm: String = ""
    var managerDescription: String = ""
    var dateCheck: String = ""
    var roomDescription: String = ""
    var floorDescription: String = ""
    var buildingDescription: String = ""

    /**
     * Reports null to the navigator both for a null response and for a failed request, so the
     * navigator cannot tell the two apart. Otherwise it passes a map with six fixed entries plus
     * up to four location and usage entries.
     */
    fun getInfoDevice(ccdc: String, seriNumber: String, typeScanner: Int) {

        dataManager
                .getInfoDevice(ccdc, seriNumber)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { response ->
                    val infoMap: LinkedHashMap<String, String> = LinkedHashMap()
                    if (response == null) {
                        navigator.getInfoSuccess(null)
                    } else {
                        val data = response.getAsJsonObject("data")
                        if (!data["name"].isJsonNull) {
                            name = data["name"].asString
                        }
                        if (!data["Code"].isJsonNull) {
                            code = data["Code"].asString
                        }
                        if (!data["SerialNumber"].isJsonNull) {
                            serialNumber = data["SerialNumber"].asString
                        }
                        if (!data["user_confirm"].isJsonNull) {
                            userConfirm = data["user_confirm"].asString
                        }
                        if (!data["_Manager_description"].isJsonNull) {
                            managerDescription = data["_Manager_description"].asString
                        }
                        if (!data["datecheck"].isJsonNull) {
                            dateCheck = data["datecheck"].asString
                        }
                        if (!data["_Room_description"].isJsonNull) {
                            roomDescription = data["_Room_description"].asString
                        }
                        if (!data["_Floor_description"].isJsonNull) {
                            floorDescription = data["_Floor_description"].asString
                        }
                        if (!data["_Building_description"].isJsonNull) {
                            buildingDescription = data["_Building_description"].asString
                        }
                        if (!data["DateUsed"].isJsonNull) {
                            dateUsed = data["DateUsed"].asString
                        }

                        infoMap["Tên TS"] = name
                        infoMap["Mã TS"] = code
                        infoMap["SN (serial number)"] = serialNumber
                        infoMap["Người SD"] = userConfirm
                        infoMap["Ban quản lý"] = managerDescription
                        // The check date is reformatted here. An empty or unparsable value becomes
                        // an empty string rather than failing the whole lookup.
                        infoMap["Ngày kiểm kê"] = convertFormatDate(dateCheck)
                        // Location and usage date are only shown when scanning to look up info
                        if (roomDescription.isNotEmpty() && typeScanner == MainActivity.SCANNER_FIND_INFO) {
                            infoMap["Phòng"] = roomDescription
                        }
                        if (floorDescription.isNotEmpty() && typeScanner == MainActivity.SCANNER_FIND_INFO) {
                            infoMap["Tầng"] = floorDescription
                        }
                        if (buildingDescription.isNotEmpty() && typeScanner == MainActivity.SCANNER_FIND_INFO) {
                            infoMap["Địa chỉ (Tòa nhà)"] = buildingDescription
                        }
                        if (dateUsed.isNotEmpty() && typeScanner == MainActivity.SCANNER_FIND_INFO){
                            infoMap["Ngày sử dụng"] = dateUsed
                        }

                        navigator.getInfoSuccess(infoMap)
                    }
                }, Consumer { error -> navigator.getInfoSuccess(null) })
    }

    /**
     * Sends the inventory request and forwards the response's "success" boolean to the navigator.
     * A failed request is reported as false.
     */
    fun inventoryDevice(ccdc: String, seriNumber: String){

        dataManager
                .inventoryDevice(ccdc, seriNumber)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { response ->
                    val sucess = response.getAsJsonObject().get("success").asBoolean
                    navigator.inventoryResult(sucess)

                }, Consumer { error -> navigator.inventoryResult(false) })

    }

    /**
     * Parses a yyyy-MM-dd string and rewrites it as dd/MM/yyyy, using ICU formatters created on
     * each call. Any exception, including the one raised for an empty input, is caught and yields
     * an empty string.
     */
    fun convertFormatDate(date: String): String {
        return try {
            Log.e("ScanCodeDate", date)
            val oldFormatDate = SimpleDateFormat("yyyy-MM-dd")
            val newFormatDate = SimpleDateFormat("dd/MM/yyyy")
            val newDate: Date = oldFormatDate.parse(date)
            newFormatDate.format(newDate)
        } catch (e: Exception) {
            Log.e("convertFormatDate", "Date wrong format")
            ""
        }
    }
}
