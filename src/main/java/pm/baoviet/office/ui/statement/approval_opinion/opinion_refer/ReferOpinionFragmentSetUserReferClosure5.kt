package pm.baoviet.office.ui.statement.approval_opinion.opinion_refer

/**
 * Debounces search text: each change cancels pending work and searches 500 ms later, from the
 * first page.
 */
class ReferOpinionFragmentSetUserReferClosure5(private val mFragment: ReferOpinionFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        mFragment.handler.removeCallbacksAndMessages(null)
        mFragment.handler.postDelayed({
            mFragment.pageSearchUser = 0
            // A null keyword becomes the text "null" here.
            mFragment.mViewModel.searchUserByName(p1.toString(), mFragment.pageSearchUser)
        }, 500L)
    }
}
