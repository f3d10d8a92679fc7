/*
 * An empty navigator contract, so the content-progress view model has no callbacks to its
 * fragment.
 */
package pm.baoviet.office.ui.task.view.progress

interface ContentProgressNavigator
