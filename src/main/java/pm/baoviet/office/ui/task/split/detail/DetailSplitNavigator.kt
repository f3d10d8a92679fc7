/*
 * Implemented by the child task detail screen. DetailSplitViewModel calls getChildTaskBv after a
 * load and sends every failure, including a failed load, to returnEvictionBackFailed.
 */
package pm.baoviet.office.ui.task.split.detail

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.ChildTaskBv

/**
 * Callbacks of the child task detail: the loaded task and the results of recalling or returning
 * it.
 */
interface DetailSplitNavigator : BaseNavigator, BvNavigator {
    fun getChildTaskBv(childTaskBv: ChildTaskBv?)
    fun evictionBackSuccess()
    fun returnBackSuccess()
    fun returnEvictionBackFailed(msg: String)
}
