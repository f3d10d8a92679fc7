/*
 * Describes one day in a month grid, with its TaskBv events.
 */
package pm.baoviet.office.data.model

data class DayMonthly(val value: Int, val isThisMonth: Boolean, val isToday: Boolean, val code:String,val weekOfYear:Int,var dayEvents: ArrayList<TaskBv>, var indexOnMonthView: Int) {
}
