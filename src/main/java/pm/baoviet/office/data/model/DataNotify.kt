/*
 * Holds one notification as mutable fields on a single shared instance. Whoever consumes it calls
 * resetData afterwards, which returns every field to its initial value.
 */
package pm.baoviet.office.data.model

/**
 * A notification kept until the statement list opens the tab it points at; resetData clears it so
 * it is not replayed.
 */
class DataNotify {
    var typeNotify: String? = null
    var idNotify: String? = null
    /**
     * An empty string, not null, marks no id, both at start and after resetData.
     */
    var id: String = ""
    var isShowToTrinhTamLuu = false
    var isShowToTrinhChoDuyet = false
    var isShowToTrinhDaDuyet = false
    var isShowToTrinhTrungPhat = false
    var isShowToTrinhChuyenTiep = false
    var isShowToTrinhLuuTru = false
    var isShowAllToTrinh = false

    /**
     * Must name every field declared above; a field left out here would carry its old value into
     * the next notification.
     */
    fun resetData() {
        typeNotify = null
        idNotify = null
        id = ""
        isShowToTrinhTamLuu = false
        isShowToTrinhChoDuyet = false
        isShowToTrinhDaDuyet = false
        isShowToTrinhTrungPhat = false
        isShowToTrinhChuyenTiep = false
        isShowToTrinhLuuTru = false
        isShowAllToTrinh = false
    }
}

/** The app's cached notification. */
val dataNotify = DataNotify()
