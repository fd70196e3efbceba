package com.braradex.core.data.database

import com.braradex.core.data.database.model.DeviceDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject
import javax.inject.Singleton

/** The app's DAOs. */
@Singleton
class DaoWrapper @Inject constructor(database: LatteDatabase) {
    val deviceDao = database.deviceDao()
    val deviceAttributeDao = database.deviceAttributeDao()
    val deviceAttrValueDao = database.deviceAttrValueDao()

    /** The camera's row with its capabilities and settings, anew on each change of any of them. */
    fun deviceDetailFlow(deviceId: String): Flow<DeviceDetail> = combine(
        deviceDao.getDeviceFlow(deviceId),
        deviceAttributeDao.getAttributeFlow(deviceId),
        deviceAttrValueDao.getAttrValueFlow(deviceId),
        ::DeviceDetail
    )
}
