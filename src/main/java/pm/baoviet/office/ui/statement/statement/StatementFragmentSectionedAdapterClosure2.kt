/*
 * Acts as a factory function that returns a new, empty SectionedRecyclerViewAdapter on every call.
 */
package pm.baoviet.office.ui.statement.statement

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

object StatementFragmentSectionedAdapterClosure2 : () -> SectionedRecyclerViewAdapter {
    override fun invoke(): SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
}
