/*
 * Each invoke returns a new, empty SectionedRecyclerViewAdapter, so this object works as a
 * no-argument factory.
 */
package pm.baoviet.office.ui.task.send

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

internal object TaskSendFragmentSectionedAdapterClosure2 : () -> SectionedRecyclerViewAdapter {
    override fun invoke(): SectionedRecyclerViewAdapter {
        return SectionedRecyclerViewAdapter()
    }
}
