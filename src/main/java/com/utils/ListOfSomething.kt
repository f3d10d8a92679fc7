/*
 * A hand-built ParameterizedType with raw type List and one type argument, the element class, so
 * Gson parses a JSON array into a list of that class.
 */
package com.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type List<X> for Gson, e.g. gson.fromJson(json, ListOfSomething(Item::class.java)).
 */
class ListOfSomething<X>(private val wrapped: Class<X>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> = arrayOf(wrapped)

    override fun getRawType(): Type = List::class.java

    override fun getOwnerType(): Type? = null
}
