/*
 * Keeps one process-wide, in-memory instance holding a session string and two permission flags;
 * nothing is persisted, so all values reset when the process restarts.
 */
package pm.baoviet.office.data.local.cache

class AppCacheData private constructor() {

    var sessions = ""

    // kiểm tra người dùng có quyền kiểm kê tài sản không
    var permissionInventory = false

    var permissionFindAsset = false

    companion object {
        var single: AppCacheData = AppCacheData()

        fun getInstance(): AppCacheData {
            if (single == null) {
                single = AppCacheData()
            }
            return single
        }
    }
}
