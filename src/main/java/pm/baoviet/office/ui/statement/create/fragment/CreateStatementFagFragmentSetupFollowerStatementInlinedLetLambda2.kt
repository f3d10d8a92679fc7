/*
 * Confirms the follower choice: it copies the panel's selected users into content.rpRelateTo,
 * shows that list as the form's followers, then hides the search panel and empties its search box.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import pm.baoviet.office.databinding.FragmentCreateStatementBinding

internal class CreateStatementFagFragmentSetupFollowerStatementInlinedLetLambda2(
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // If rpRelateTo is null, both clear and addAll are skipped, so the follower adapter at the
        // end is given an empty list.
        fragment.content.rpRelateTo?.clear()
        // A null selection adapter or list adds nothing, leaving rpRelateTo empty.
        fragment.content.rpRelateTo?.addAll(fragment.userFollowerSelectedAdapter?.currentList
            ?.map {
                it.convertToContactModel()
            }
            .orEmpty())
        fragment.adapterUserFollower?.submitList(fragment.content.rpRelateTo.orEmpty())
        binding.searchNewUserFollower.visibility = View.GONE
        binding.editSearchUserFollower.text?.clear()
    }
}
