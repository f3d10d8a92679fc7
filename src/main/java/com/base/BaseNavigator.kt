/*
 * BaseActivity, BaseFragment and BaseDialogAndroidX implement both calls through ProgressDialogs.
 */
package com.base

/**
 * What every screen offers its view model: the blocking progress dialog.
 */
interface BaseNavigator {
    fun showDialog()

    fun hideDialog()
}
