package com.braradex.core.ai.utils

import com.braradex.core.data.result.LatteResult
import com.tange.core.data.structure.Resp
import com.tange.core.data.structure.Ret

/** A camera SDK answer without data: success or its error. */
fun Ret.asResult(): LatteResult<Nothing> =
    if (success) LatteResult.SuccessNone else LatteResult.Error(code, message ?: "")

/** A camera SDK answer with data: the data (none when absent) or its error. */
fun <T> Resp<T>.asResult(): LatteResult<T> {
    val value = data
    return when {
        !success -> LatteResult.Error(code ?: -99, message ?: "data error")
        value != null -> LatteResult.Success(value)
        else -> LatteResult.SuccessNone
    }
}
