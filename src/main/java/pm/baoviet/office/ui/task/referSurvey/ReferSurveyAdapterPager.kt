/*
 * Builds a fixed two-page pager for one Content: page 0 is the survey-taking fragment and every
 * other position is the survey-history fragment. Both pages receive the same Content under
 * "CONTENT_KEY". The adapter creates the two fragment instances once and reuses them. Each getItem
 * call replaces that fragment's arguments bundle. Page titles come from string resources through
 * the supplied Context.
 */
package pm.baoviet.office.ui.task.referSurvey

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.ui.task.doSurvey.DoSurveyFragment
import pm.baoviet.office.ui.task.historySurvey.HistorySurveyFragment

class ReferSurveyAdapterPager(fm: FragmentManager, private val mContent: Content?, private val mContext: Context) : FragmentStatePagerAdapter(fm) {
    /**
     * Created once per adapter, so every getItem call for a position returns this same instance
     * rather than a new one.
     */
    private val fragmentDoSurvey: DoSurveyFragment = DoSurveyFragment()
    private val fragmentHistorySurvey: HistorySurveyFragment = HistorySurveyFragment()

    override fun getItem(position: Int): Fragment {
        // Every position except 0 maps to the history page; getCount returning 2 keeps the pager
        // from asking for anything past position 1.
        return if(position == 0){
            fragmentDoSurvey.apply {
                arguments = Bundle().apply {
                    // mContent may be null, in which case the receiving fragment reads null back
                    // from "CONTENT_KEY".
                    putParcelable("CONTENT_KEY", mContent)
                }
            }
        }else{
            fragmentHistorySurvey.apply {
                arguments = Bundle().apply {
                    putParcelable("CONTENT_KEY", mContent)
                }
            }
        }
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Uses the same position split as getItem, so each tab title matches its page.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if(position == 0){
            mContext.getString(R.string.take_survey)
        }else{
            mContext.getString(R.string.history_survey)
        }
    }

}
