/*
 * A singleton function object that builds a new, empty SectionedRecyclerViewAdapter each time it
 * is invoked, so no two callers share an adapter.
 */
package pm.baoviet.office.ui.task.luutru

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

internal object TaskStorageFragmentSectionedAdapterClosure2 : () -> SectionedRecyclerViewAdapter {
    override fun invoke(): SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
}
