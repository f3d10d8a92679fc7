/*
 * Declares an empty navigator contract that AboutActivity implements.
 */
package pm.baoviet.office.ui.about

interface  AboutNavigator {
}
