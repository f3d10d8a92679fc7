/*
 * Gson fills id, name and value, and id stays 0 when missing.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

/**
 * One entry of a server-side list (task sources, priorities, catalogs, remind times); isSelected
 * is only kept on the device by the lists that pick entries.
 */
class DataSourceItem {
    @Expose
    var id: Int = 0

    @Expose
    var name: String? = null

    @Expose
    var value: String? = null

    /**
     * Starts false for every item, so nothing is selected until a list sets it.
     */
    var isSelected: Boolean = false
}
