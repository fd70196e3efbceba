package com.braradex.core.data.result

/**
 * The result of a request: its data, success without data, an error, or still loading.
 */
sealed class LatteResult<out T> {
    data class Success<T>(val data: T) : LatteResult<T>()
    object SuccessNone : LatteResult<Nothing>()
    data class Error(val code: Int, val message: String) : LatteResult<Nothing>()
    object Loading : LatteResult<Nothing>()
}

val LatteResult<*>.isSuccess: Boolean
    get() = this is LatteResult.Success || this is LatteResult.SuccessNone
