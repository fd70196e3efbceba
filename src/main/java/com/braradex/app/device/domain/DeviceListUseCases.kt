package com.braradex.app.device.domain

import androidx.core.util.Consumer
import com.tange.core.data.structure.Resp
import com.tange.core.device.manage.DeviceBattery
import com.tange.core.device.manage.DeviceInfoQuery
import com.tange.core.device.manage.DeviceOnlineStatus
import com.tange.core.device.manage.DeviceThumbnail
import com.tange.core.value.added.service.ServiceQuery
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Cameras asked for per page of the device list. */
const val DEVICE_PAGE_SIZE = 10

/** The data of a camera SDK request; a failed request throws. */
internal suspend fun <T> awaitData(request: (Consumer<Resp<T>>) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        request(Consumer { resp ->
            if (!continuation.isActive) return@Consumer
            val data = resp.data
            if (resp.success && data != null) continuation.resume(data)
            else continuation.resumeWithException(IllegalStateException("request failed: ${resp.code} ${resp.message}"))
        })
    }

/** One page of the account's cameras; [offset] is the page index. */
class DeviceInfoListQueryUseCase @Inject constructor() {
    suspend operator fun invoke(offset: Int): DeviceInfoQuery.Page =
        awaitData { DeviceInfoQuery.query(offset, DEVICE_PAGE_SIZE, it) }
}

class DeviceOnlineStatusUseCase @Inject constructor() {
    suspend operator fun invoke(ids: List<String>): Map<String, DeviceOnlineStatus> =
        if (ids.isEmpty()) emptyMap() else awaitData { DeviceOnlineStatus.query(ids, it) }
}

class DeviceThumbnailUseCase @Inject constructor() {
    suspend operator fun invoke(ids: List<String>): Map<String, DeviceThumbnail> =
        if (ids.isEmpty()) emptyMap() else awaitData { DeviceThumbnail.query(ids, it) }
}

class DeviceBatteryQueryUseCase @Inject constructor() {
    suspend operator fun invoke(ids: List<String>): Map<String, DeviceBattery> =
        if (ids.isEmpty()) emptyMap() else awaitData { DeviceBattery.query(ids, it) }
}

/** The value-added services of one camera (cloud storage, 4G traffic). */
class DeviceServiceQueryUseCase @Inject constructor() {
    suspend operator fun invoke(deviceId: String): ServiceQuery.Result = awaitData { ServiceQuery.query(deviceId, it) }
}

/** The service address for this phone's push id; the camera cloud here names none. */
class ServiceUrlUseCase @Inject constructor() {
    suspend operator fun invoke(pushDeviceId: String): Any? = null
}

class DeviceSimpleInfoUseCase @Inject constructor()
