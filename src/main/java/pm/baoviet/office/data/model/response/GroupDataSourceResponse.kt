/*
 * Holds the option lists found under five JSON keys; the lists are declared non-null, but Gson can
 * leave one null when its key is absent.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose

import pm.baoviet.office.data.model.DataSourceItem

data class GroupDataSourceResponse (
    @Expose
    var task_froms: List<DataSourceItem>,
    @Expose
    var task_priorities: List<DataSourceItem>,
    @Expose
    var task_catalogs: List<DataSourceItem>,
    @Expose
    var task_progress_updates: List<DataSourceItem>,
    @Expose
    var taskStatus: List<DataSourceItem>
)
