/*
 * A bottom-tab cell takes its icon and label from its fixed index, and a badge, a warning icon and
 * a red dot are toggled through properties. The layout is inflated in init before setupView,
 * because setupView writes into the inflated views. The three property setters only run on later
 * assignment. Their initial values are stored without calling the setter, so each indicator keeps
 * its layout default until it is first set.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.ftab_item.view.*
import pm.baoviet.office.R
import pm.baoviet.office.utils.show

class FTabItemView(context: Context, private val idx: Int, calendarPage: Int? = null)
    : RelativeLayout(context) {

    companion object {
        fun create(context: Context, idx: Int, calendarPage: Int? = null): FTabItemView {
            return FTabItemView(context, idx, calendarPage)
        }
    }

    /**
     * A null calendarPage becomes 0.
     */
    private val calendarPage: Int = calendarPage ?: 0

    init {
        inflate(context, R.layout.ftab_item, this)
        setupView()
    }

    var text: String = ""
        set(value) {
            field = value
            // An empty string hides the badge; any other text shows the badge with that text.
            if (TextUtils.isEmpty(value)) {
                this.tabBadge.visibility = View.GONE
            } else {
                this.tabBadge.visibility = View.VISIBLE
                this.tabBadge.text = value
            }
        }

    var isShowWarning: Boolean = false
        set(value) {
            field = value
            tabIconWarning.show(isShowWarning)
        }

    var isShowRedDot: Boolean = false
        set(value) {
            field = value
            tabRedDot.show(isShowRedDot)
        }

    private fun setupView() {
        // Indexes 0 to 4 and 6 each get an icon and a label; any other index, such as 5, keeps
        // whatever the layout defines.
        when (idx) {
            0 -> {
                tabIcon.setImageResource(R.drawable.ftab_ic_home)
                this.tabText.setText(R.string.ftab_trang_chu)
            }
            1 -> {
                tabIcon.setImageResource(R.drawable.ftab_ic_task)
                tabText.setText(R.string.ftab_cong_viec)
            }
            2 -> {
                tabIcon.setImageResource(R.drawable.ftab_ic_statement)
                tabText.setText(R.string.ftab_to_trinh)
            }
            3 -> {
                tabIcon.setImageResource(R.drawable.ftab_ic_chat)
                tabText.setText(R.string.ftab_trao_doi)
            }
            6 -> {
                tabIcon.setImageResource(R.drawable.ftab_ic_calendar)
                tabText.setText(R.string.ftab_calendar)
            }
            4 -> {
                tabIcon.setImageResource(R.drawable.ftab_ic_report)
                tabText.setText(R.string.ftab_bao_cao)
            }

        }
    }
}
