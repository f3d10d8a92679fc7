/*
 * ArrayAdapter of DataSourceItem rows that only passes context, layout resource and list to its
 * base.
 */
package pm.baoviet.office.ui.task.adapter

import android.content.Context
import android.widget.ArrayAdapter

import pm.baoviet.office.data.model.DataSourceItem

class PerfomPerson(context: Context, resourceId: Int, objects: ArrayList<DataSourceItem>) :
    ArrayAdapter<DataSourceItem>(context, resourceId, objects)
