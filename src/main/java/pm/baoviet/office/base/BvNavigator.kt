/*
 * The single callback save takes no arguments and returns nothing.
 */
package pm.baoviet.office.base

/**
 * Screens whose view model asks them to save their form.
 */
interface BvNavigator {
    fun save()
}
