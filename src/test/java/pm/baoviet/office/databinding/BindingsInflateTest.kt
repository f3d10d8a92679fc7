/*
 * Inflates, under Robolectric, every layout listed in the app's generated data-binding mapper and
 * records a line for each one that yields no binding or throws. The mapper's private lookup table
 * is read by reflection. Each layout inflates into a throwaway FrameLayout inside a themed, fully
 * set-up activity. The failures are joined into one string and compared with the empty string, so
 * a single run reports every broken layout at once.
 */
package pm.baoviet.office.databinding

import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import pm.baoviet.office.DataBinderMapperImpl
import pm.baoviet.office.R

/** Each layout that the app's binding mapper names inflates to its binding class. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // the views and <fragment> tags look for the activity they are in
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity is created with the app's theme and the
        // layouts' themed attributes resolve against it.
        controller.get().setTheme(R.style.AppTheme)
        val context = controller.setup().get()
        val inflater = context.layoutInflater
        val failed = mutableListOf<String>()
        for (i in 0 until lookup.size()) {
            val id = lookup.keyAt(i)
            // the main screen's drawer needs a signed-in user: SignInTest opens it
            if (id == R.layout.activity_main) continue
            try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
                    ?: failed.add(context.resources.getResourceEntryName(id) + ": no binding")
            } catch (e: Exception) {
                // Walks the cause chain to its innermost throwable, because inflation errors wrap
                // the real failure.
                val cause = generateSequence<Throwable>(e) { it.cause }.last()
                failed.add(context.resources.getResourceEntryName(id) + ": " + cause + " at " + cause.stackTrace.take(3))
            }
        }
        assertEquals("", failed.joinToString("\n"))
    }
}
