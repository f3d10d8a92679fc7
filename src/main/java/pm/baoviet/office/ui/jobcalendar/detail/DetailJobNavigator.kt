/*
 * Called through DetailJobViewModel; DetailJobFragment acts on its own views and on posted events.
 */
package pm.baoviet.office.ui.jobcalendar.detail

import com.base.BaseNavigator

/**
 * The actions of the job detail's layout: add a calendar entry, write a reminder note, save it.
 */
interface DetailJobNavigator : BaseNavigator {
    fun addTask()

    fun remind()

    fun save()
}
