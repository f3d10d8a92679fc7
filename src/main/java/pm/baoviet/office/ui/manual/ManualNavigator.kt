/*
 * Declares no callbacks; ManualViewModel is typed on it so ManualActivity can serve as its
 * navigator.
 */
package pm.baoviet.office.ui.manual

interface ManualNavigator
