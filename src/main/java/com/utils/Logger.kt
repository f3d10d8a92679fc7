/*
 * Keeps one tag and logs through android.util.Log; every method turns a null message into the text
 * "null". e and infoForLib only forward to error and info.
 */
package com.utils

import android.util.Log

/**
 * Log.d / Log.e / Log.i under one tag, by default the simple name of the owning class.
 */
class Logger(private val tag: String) {

    constructor(clazz: Class<*>) : this(clazz.simpleName)

    fun debug(message: String?) {
        Log.d(tag, message ?: "null")
    }

    fun error(message: Any?) {
        Log.e(tag, message?.toString() ?: "null")
    }

    fun e(message: String?) {
        error(message)
    }

    fun info(message: String?) {
        Log.i(tag, message ?: "null")
    }

    fun infoForLib(message: String?) {
        info(message)
    }

    companion object {
        fun getLogger(clazz: Class<*>): Logger = Logger(clazz)

        /**
         * Reified, so getLogger<Foo>() tags with Foo's simple name.
         */
        inline fun <reified T> getLogger(): Logger = Logger(T::class.java)

        fun withTag(tag: String): Logger = Logger(tag)
    }
}
