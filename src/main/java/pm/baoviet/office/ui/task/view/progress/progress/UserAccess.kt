/*
 * A process-wide mutable holder of access values. Every field starts empty or false and keeps that
 * value until some code assigns it. Readers therefore always get non-null values.
 */
package pm.baoviet.office.ui.task.view.progress.progress

import pm.baoviet.office.data.model.CodeModel

/**
 * The signed-in user's access data that initRole reads besides the user role: the BV account,
 * the admin flag, the active workflow keys (aNS, as SplashViewModel.getListAnsActived builds
 * them), the positions (aVT), the user code and the role codes. No sign-in here fills it, so
 * aBV stays empty and initRole takes its first, general branch.
 */
object UserAccess {
    var aBV: String = ""
    var isAdmin: Boolean = false
    var aNS: List<String> = emptyList()
    var aVT: List<CodeModel> = emptyList()
    var uId: String = ""
    var aRole: List<String> = emptyList()
}
