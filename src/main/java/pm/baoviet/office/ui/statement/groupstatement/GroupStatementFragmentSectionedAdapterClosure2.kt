/*
 * Acts as a no-argument factory, returning a new, empty SectionedRecyclerViewAdapter each time it
 * is invoked.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

internal object GroupStatementFragmentSectionedAdapterClosure2 : () -> SectionedRecyclerViewAdapter {
    override fun invoke(): SectionedRecyclerViewAdapter {
        return SectionedRecyclerViewAdapter()
    }
}
