/*
 * Comparator that orders ContactModel entries by fullName; compareValues puts a null name before
 * any non-null name.
 */
package pm.baoviet.office.ui.statement.create.fragment

import pm.baoviet.office.data.model.ContactModel

class CreateStatementFagFragmentGetContactDoInBackgroundInlinedSortByClosure : Comparator<ContactModel> {

    override fun compare(first: ContactModel, second: ContactModel): Int = compareValues(first.fullName, second.fullName)
}
