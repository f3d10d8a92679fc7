/*
 * Empty navigator contract that types DemoViewModel's navigator.
 */
package pm.baoviet.office.ui.demo

interface DemoNavigator {

}
