/*
 * Parses JSON text into a typed ArrayList: getParameterized builds the ArrayList-of-clazz type, so
 * Gson creates clazz items and not generic maps. copy gives a shallow copy that holds the same
 * items.
 */
package pm.baoviet.office.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * A JSON array text read as a list of clazz.
 */
fun <T> String.getObjectList(clazz: Class<T>): ArrayList<T> =
    Gson().fromJson(this, TypeToken.getParameterized(ArrayList::class.java, clazz).type)

@JvmName("getObjectListOf")
fun <T> getObjectList(json: String, clazz: Class<T>): ArrayList<T> = json.getObjectList(clazz)

/**
 * A new list with the same items, so that clearing this one leaves the copy as it was.
 */
fun <T> ArrayList<T>.copy(): ArrayList<T> = ArrayList(this)
