/*
 * Empty callback contract that the provision view model is typed against.
 */
package pm.baoviet.office.ui.provision

interface ProvisionNavigator {
}
