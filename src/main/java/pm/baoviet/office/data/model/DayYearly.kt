/*
 * Collects the distinct event colors for one day.
 */
package pm.baoviet.office.data.model

data class DayYearly(var eventColors: HashSet<Int> = HashSet()) {
    fun addColor(color:Int):Boolean{
        // Returns false if the color is already present.
        return eventColors.add(color)
    }
}
