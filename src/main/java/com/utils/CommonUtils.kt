/*
 * Reads a whole asset into a string; use closes the reader even when reading throws.
 */
package com.utils

import android.content.Context

object CommonUtils {

    /**
     * The whole asset file as UTF-8 text.
     */
    fun loadJSONFromAsset(context: Context?, fileName: String): String {
        return context!!.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
