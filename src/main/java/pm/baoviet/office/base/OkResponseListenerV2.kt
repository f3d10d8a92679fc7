/*
 * Failures reach it only as a message string, while success carries the parsed model.
 */
package pm.baoviet.office.base

/**
 * Outcome of a request that returns a model of type T.
 */
interface OkResponseListenerV2<T> {
    fun onResponseSuccess(data: T)

    fun onError(message: String)
}
