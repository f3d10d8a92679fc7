/*
 * Call-style wrappers for the config and dialogTheme properties of Context.
 */
package pm.baoviet.office.utils.extensions

import android.content.Context
import pm.baoviet.office.utils.Config

fun Context.getConfig(): Config = config

fun Context.getDialogTheme(): Int = dialogTheme
