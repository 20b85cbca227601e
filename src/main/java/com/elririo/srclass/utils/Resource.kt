/*
 * Wraps a result with optional data and message; Loading carries neither, and Error always has a
 * message.
 */
package com.elririo.srclass.utils

open class Resource<out T>(
        val data: T? = null,
        val message: String? = null
) {

    class Success<T>(data: T?): Resource<T>(data)

    class Error<T>(message: String, data: T? = null): Resource<T>(data, message)

    class Loading<T>: Resource<T>()

    class Preloading<T>(data: T): Resource<T>(data)


}
