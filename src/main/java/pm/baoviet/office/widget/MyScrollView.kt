package pm.baoviet.office.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Vertical scroller of the week view's hour column.
 */
class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr)
