package pm.baoviet.office.ui.statement.create.fragment

import android.content.Context
import android.widget.ArrayAdapter
import pm.baoviet.office.data.model.VacationReasonModel

/**
 * The leave types offered by the vacation type field, shown by name.
 */
class VacationReasonAdapter(context: Context, items: MutableList<VacationReasonModel?>?) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, items.orEmpty().map { it?.name ?: "" })
