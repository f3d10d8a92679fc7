/*
 * Callbacks the scan screen implements to receive lookup and inventory outcomes.
 */
package pm.baoviet.office.ui.scancode

import java.util.LinkedHashMap

interface ScanCodeNavigation {
    fun getInfoSuccess(dataDecode: LinkedHashMap<String, String>?)
    fun inventoryResult(isResult: Boolean)
}
