/*
 * Shows one month grid for the day code given in the fragment arguments. The days are built by
 * MonthlyCalendarImpl, which calls back into updateMonthlyCalendar. updateUI must run before
 * onResume because it reads "day_code" and the config, wires the arrow buttons and creates the
 * calendar. onResume then sets the target date, asks for days and redraws. A hash of the title and
 * day list skips redraws of unchanged data. Tapping a day posts EventOpenDay, and the arrows
 * forward to listener.
 */
package pm.baoviet.office.ui.calendar_home.month

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.utils.Logger

import org.joda.time.DateTime
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.DayMonthly
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentMonthBinding
import pm.baoviet.office.utils.Config
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.applyColorFilter
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.calendar.EventOpenDay
import pm.baoviet.office.utils.extensions.getConfig
import pm.baoviet.office.widget.MonthViewWrapper
import pm.baoviet.office.widget.MyTextView

/**
 * Fragment dùng để hiện lịch tháng
 *
 */
class MonthFragment : BaseFragment<FragmentMonthBinding, MonthViewModel>(), MonthNavigator, MonthlyCalendar {
    lateinit var mHolder: RelativeLayout
    lateinit var mRes: Resources
    val monthViewModel: MonthViewModel by viewModel()
    /**
     * A value of 0 means nothing has been drawn yet. Any other value is the hash of the last drawn
     * title and days, or -1 after a settings change.
     */
    private var mLastHash: Long = 0L
    private var mTextColor: Int = 0
    private var mCalendar: MonthlyCalendarImpl? = null
    private var mShowWeekNumbers: Boolean = false
    var listener: NavigationListener? = null
    private var mSundayFirst: Boolean = false
    private var mDayCode: String = ""
    lateinit var mConfig: Config
    private var mPackageName: String = ""

    override fun getViewModel(): MonthViewModel = monthViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.navigator = this
        mRes = resources
        mPackageName = activity!!.packageName
        mHolder = binding!!.monthCalendarHolder

        mDayCode = arguments!!.getString("day_code")
        mConfig = context!!.getConfig()
        storeStateVariables()
        setupButtons()
        mCalendar = MonthlyCalendarImpl(this, context!!)
    }

    override fun onPause() {
        super.onPause()
        storeStateVariables()
    }

    override fun onResume() {
        super.onResume()
        // When the week-number setting changed while paused, the hash is reset to -1 so the next
        // checked update cannot be skipped as a duplicate.
        if (mConfig.showWeekNumbers != mShowWeekNumbers) {
            mLastHash = -1L
        }

        mCalendar!!.mTargetDate = DateTimeUtil.getDateTimeFromCode(mDayCode)
        mCalendar!!.getDays(false)
        // This stores the current settings after the comparison above, so the next resume compares
        // against these values.
        storeStateVariables()
        updateCalendar()
    }

    private fun storeStateVariables() {
        mSundayFirst = mConfig.isSundayFirst
        mShowWeekNumbers = mConfig.showWeekNumbers
    }

    fun updateCalendar() {
        mCalendar?.apply {
            updateMonthlyCalendar(viewModel, DateTimeUtil.getDateTimeFromCode(mDayCode))
        }
    }

    override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) {
        // The Int hash of the month title is widened to Long and added to the day list's hash. For
        // example, 5 plus 7 gives 12.
        var hashCode = month.hashCode().toLong() + days.hashCode()

        // The first call, with mLastHash at 0, draws regardless of checkedEvents. Later calls draw
        // only when checkedEvents is true and the hash differs from the last drawn one.
        if ((mLastHash == 0L || checkedEvents) && mLastHash != hashCode) {
            mLastHash = hashCode
            activity?.apply {
                // View updates are posted to the UI thread, so this callback may be invoked from
                // any thread.
                runOnUiThread {
                    mHolder.findViewById<MyTextView>(R.id.top_value).apply {
                        text = month
                        mDayCode.apply {
                            contentDescription = text
                        }
                        setTextColor(mConfig.textColor)
                    }

                    updateDays(days)
                }
            }
        }
    }

    /**
     * Needs mHolder and mConfig already assigned, which is why updateUI calls it after both are
     * set.
     */
    private fun setupButtons() {
        mTextColor = mConfig.textColor
        mHolder.findViewById<ImageView>(R.id.top_left_arrow).apply {
            applyColorFilter(mTextColor)
            background = null
            setOnClickListener { listener?.goLeft() }
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_chevron_left_vector)
            // Auto-mirroring flips the chevrons in right-to-left layouts.
            drawable?.isAutoMirrored = true
            setImageDrawable(drawable)
        }

        mHolder.findViewById<ImageView>(R.id.top_right_arrow).apply {
            applyColorFilter(mTextColor)
            background = null
            setOnClickListener { listener?.goRight() }
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_vector)
            drawable?.isAutoMirrored = true
            setImageDrawable(drawable)
        }
        mHolder.findViewById<MyTextView>(R.id.top_value).setTextColor(mConfig.textColor)
    }

    private fun updateDays(days: ArrayList<DayMonthly>) {
        // Each tapped day's code is parsed back into a DateTime and posted as EventOpenDay.
        mHolder.findViewById<MonthViewWrapper>(R.id.month_view_wrapper).updateDays(days) {
            val dayCode = DateTimeUtil.getDateTimeFromCode(it.code)
            postNormal(EventOpenDay(dayCode))
        }
    }

    override fun getListTaskFailed(msg: String) {
        // Empty messages are dropped, so no blank toast appears.
        if (msg.isNotEmpty()) toast(msg)
    }

    override fun getListTaskSuccess(taskList: List<TaskBv>) {
    }

    override fun getLayoutId() = R.layout.fragment_month

    override fun getBindingVariable(): Int = 56

    companion object {
        var logger = Logger.getLogger(MonthFragment::class.java)
    }
}
