package com.braradex.app.device.vm

import com.braradex.app.device.utils.ChooseType
import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.feature.binding.query.DeviceBindingQuery
import kotlinx.coroutines.CancellableContinuation

/**
 * Asks the cloud once whether the camera with this id (added by its own code, whatever the way
 * [type]) has joined the account, and resumes [continuation] with the answer.
 */
fun deviceBindingResult(continuation: CancellableContinuation<LatteResult<Any>>, type: ChooseType?, deviceId: String) {
    DeviceBindingQuery().bindDirectly(deviceId) { continuation.resumeSafe(it.asResult()) }
}
