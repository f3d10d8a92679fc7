package pm.baoviet.office.ui.task

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.ui.task.personal.TaskPersonalFragment
import pm.baoviet.office.ui.tgroup.TaskGroupActivity

/** Issue 12: personal, sent and received tasks, from the main screen's "work" item. */
@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** A task kept by the stand-in as if binh.tran (2) had sent it to [executor]. */
    private fun seedTask(id: Int, name: String, status: Int, executor: Int) {
        app.portal.store().tasks().add(JsonParser.parseString(
            """{"id":$id,"name":"$name","status":$status,"executors":[$executor],"createdByUserId":2,
            "assignedByUserId":2,"archive":0,"startDate":"2024-01-01","finishDate":"2099-12-31"}"""
        ) as JsonObject)
    }

    /** Opens the task screens as the main screen's drawer item "work" does. */
    private fun openTasks() {
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        app.idle(300)
    }

    private fun page(cls: Class<out Fragment>): Fragment {
        val host = (app.current as FragmentActivity).supportFragmentManager.fragments.first { it.isAdded }
        return host.childFragmentManager.fragments.first { cls.isInstance(it) }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v !is EditText -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun personalListFiltersAndSearches() {
        app.signedIn("cuong.le", "Matkhau@3")
        seedTask(9001, "Báo cáo quý", 1, 3)
        seedTask(9002, "Họp giao ban", 2, 3)
        seedTask(9003, "Việc của người khác", 1, 2)
        openTasks()
        app.press("tab_two")
        val list = { texts(page(TaskPersonalFragment::class.java).view!!.findViewById(R.id.rcv_task)) }
        assertTrue(app.screen(), app.until { "Báo cáo quý" in list() && "Họp giao ban" in list() })
        assertTrue("Việc của người khác" !in list())
        // the "processing" panel filters by status 2
        page(TaskPersonalFragment::class.java).view!!.findViewById<View>(R.id.taskTwo).performClick()
        assertTrue(list().toString(), app.until { "Báo cáo quý" !in list() && "Họp giao ban" in list() })
        // the quick search by name
        val search = page(TaskPersonalFragment::class.java).view!!.findViewById<ViewGroup>(R.id.quickSearchView)
        search.getChildAt(0).performClick()
        val body = search.getChildAt(1) as ViewGroup
        (body.getChildAt(0) as Spinner).setSelection(2)
        app.idle()
        (body.getChildAt(1) as EditText).setText("quý")
        ((body.getChildAt(body.childCount - 1) as ViewGroup).getChildAt(1)).performClick()
        assertTrue(list().toString(), app.until { "Báo cáo quý" in list() && "Họp giao ban" !in list() })
    }

    /** cuong.le opens a task received from binh.tran from his own list. */
    private fun openReceived(name: String) {
        app.signedIn("cuong.le", "Matkhau@3")
        seedTask(9001, name, 2, 3)
        openTasks()
        app.press("tab_two")
        val rcv = { page(TaskPersonalFragment::class.java).view!!.findViewById<RecyclerView>(R.id.rcv_task) }
        assertTrue(app.until { rcv().adapter!!.itemCount > 0 })
        rcv().measure(0, 0)
        rcv().layout(0, 0, 1000, 2000)
        rcv().getChildAt(0).performClick()
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "DetailTaskActivity" })
    }

    @Test
    fun receivedTaskOpensItsDetail() {
        openReceived("Báo cáo quý")
        assertTrue(app.screen(), app.until { "Báo cáo quý" in app.screen() })
    }
}
