/*
 * Extensions for starting screens, checking connectivity, showing toasts and reading arguments.
 * The @JvmName functions give Java callers the same calls as static methods, each only forwarding
 * to its extension. A bundle, when given, is added to the intent's extras.
 */
package com.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * From a context that is not an activity (a service), the screen starts in a new task.
 */
fun Context.startActivity(clazz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, clazz)
    bundle?.let { intent.putExtras(it) }
    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
    // activity; from an activity, the screen joins the current task.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Fragment.startActivity(clazz: Class<*>, bundle: Bundle? = null) {
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is; the same holds for startActivityForResult below.
    val intent = Intent(requireContext(), clazz)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

@JvmName("startActivityFrom")
fun startActivity(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
    context.startActivity(clazz, bundle)
}

@JvmName("startActivityFrom")
fun startActivity(fragment: Fragment, clazz: Class<*>, bundle: Bundle? = null) {
    fragment.startActivity(clazz, bundle)
}

fun Activity.startActivityForResult(clazz: Class<*>, requestCode: Int, bundle: Bundle? = null) {
    val intent = Intent(this, clazz)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, requestCode)
}

/**
 * The result comes back to this fragment's onActivityResult.
 */
fun Fragment.startActivityForResult(clazz: Class<*>, requestCode: Int, bundle: Bundle? = null) {
    val intent = Intent(requireContext(), clazz)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, requestCode)
}

/**
 * Reified form: startActivityForResult<Foo>(1) opens Foo with request code 1 and no bundle.
 */
inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int, bundle: Bundle? = null) {
    startActivityForResult(T::class.java, requestCode, bundle)
}

@JvmName("startActivityForResultFrom")
fun startActivityForResult(fragment: Fragment, clazz: Class<*>, requestCode: Int, bundle: Bundle? = null) {
    fragment.startActivityForResult(clazz, requestCode, bundle)
}

/**
 * Starts clazz as the only activity of a new task, so back cannot return to the old screens.
 */
fun Activity.startActivityNewTask(clazz: Class<*>) {
    val intent = Intent(this, clazz)
    // The flags are assigned, not added, so the intent carries just these two; CLEAR_TASK finishes
    // every activity of the target task before clazz starts.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

@JvmName("startActivityNewTaskFrom")
fun startActivityNewTask(activity: Activity, clazz: Class<*>) {
    activity.startActivityNewTask(clazz)
}

fun Context.isConnectedInternet(): Boolean {
    // as? gives null instead of throwing when the service is missing or of another type.
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // Any null in the chain, such as no manager or no active network, is not equal to true, so the
    // result is false.
    return cm?.activeNetworkInfo?.isConnected == true
}

/**
 * False when the fragment is not attached.
 */
fun Fragment.isConnectedInternet(): Boolean = context?.isConnectedInternet() == true

@JvmName("isConnectedInternetOf")
fun isConnectedInternet(fragment: Fragment): Boolean = fragment.isConnectedInternet()

/**
 * A toast of duration milliseconds: Android's long toast from 2000 up, else the short one.
 * isPlan marks a message about plans; it is shown the same way.
 */
fun Fragment.toast(message: String, duration: Int, isPlan: Boolean = false) {
    // A detached fragment shows nothing. Example: a duration of 1500 gives LENGTH_SHORT, and 2000
    // or 3000 gives LENGTH_LONG.
    val context = context ?: return
    Toast.makeText(context, message, if (duration >= 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * The fragment argument under key, read on first use; defaultValue when absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.argument(key: String, defaultValue: T? = null): Lazy<T> = lazy {
    (arguments?.get(key) as T?) ?: defaultValue as T
}

/**
 * The intent extra under key, read on first use; defaultValue when absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.argument(key: String, defaultValue: T? = null): Lazy<T> = lazy {
    (intent?.extras?.get(key) as T?) ?: defaultValue as T
}
