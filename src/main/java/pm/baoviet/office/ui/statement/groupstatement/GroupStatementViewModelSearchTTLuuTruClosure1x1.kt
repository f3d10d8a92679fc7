/*
 * This is the success consumer for the LuuTru search. It reads page, model and statementSection
 * from the closure that built it, and updates listToTrinh the same way the other search closures
 * do.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.Content

class GroupStatementViewModelSearchTTLuuTruClosure1x1(private val action: GroupStatementViewModelSearchTTLuuTruClosure): Consumer<List<Content>> {
    override fun accept(list: List<Content>?) {
        if (list != null) {
            if (action.page == 0) {
                // The received list is cast and stored itself, so later pages are appended into
                // it.
                action.model.listToTrinh = list as MutableList<Content?>
            } else {
                action.model.listToTrinh.addAll(list)
            }
            action.model.navigator.onSearchSuccess(list, action.statementSection)
            action.model.navigator.hideDialog()
        } else {
            action.model.navigator.onSearchSuccess(arrayListOf(), action.statementSection)
            action.model.navigator.hideDialog()
        }

    }
}
