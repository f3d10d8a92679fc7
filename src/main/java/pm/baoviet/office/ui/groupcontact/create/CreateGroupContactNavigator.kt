/*
 * Callback type that CreateGroupContactViewModel uses to reach its screen; it declares no methods.
 */
package pm.baoviet.office.ui.groupcontact.create

interface CreateGroupContactNavigator
