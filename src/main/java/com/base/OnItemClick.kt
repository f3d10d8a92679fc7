/*
 * One callback that receives the clicked view and an integer position chosen by the caller.
 */
package com.base

import android.view.View

interface OnItemClick {
    fun onItemClickListener(view: View, position: Int)
}
