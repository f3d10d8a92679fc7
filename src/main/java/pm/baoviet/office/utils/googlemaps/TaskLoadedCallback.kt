/*
 * The vararg lets one callback carry any number of results; FetchURL sends one.
 */
package pm.baoviet.office.utils.googlemaps

/**
 * Receives the result of a background map task, e.g. the PolylineOptions of a route from FetchURL.
 */
interface TaskLoadedCallback {
    fun onTaskDone(vararg values: Any?)
}
