/*
 * Changes the device time zone through DeviceTime, keyed by the delegate's device id, and resumes
 * the waiting caller with the reply.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.device.manage.DeviceTime
import kotlinx.coroutines.CancellableContinuation

internal class UpdateTimeZoneResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val zoneArray: List<String>,
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        // zoneArray needs at least two elements, and only the first two are sent; a shorter list
        // throws before any request is made.
        DeviceTime.modifyTimeZone(
            delegate.deviceId,
            zoneArray[0],
            zoneArray[1]
        ) {
            continuation.resumeSafe(it.asResult())
        }
    }

}
