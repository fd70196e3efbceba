/*
 * Turns the callbacks of the cached preset instruction into suspending calls that return
 * LatteResult. Listing reads all presets from the camera and gives them all the ability_type
 * stored in the device's attribute values. Deleting sends the preset index and returns the
 * camera's answer.
 */
package com.braradex.app.device.domain

import com.braradex.app.device.domain.model.PSPoint
import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.model.DeviceAttributeValueEntity.Companion.ABILITY_TYPE
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.PresetInstruction
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The camera's presets, each typed by how the camera addresses presets (the stored ability_type,
 * BY_INDEX_NO_NAME while unknown).
 */
class AllPresetInstructionUseCase @Inject constructor(private val daoWrapper: DaoWrapper) {
    suspend operator fun invoke(facade: DeviceFacade): LatteResult<List<PSPoint>> {
        // The reply, converted by asResult, resumes the suspended call with either a Success
        // carrying the preset list or an Error.
        val result = suspendCancellableCoroutine { c ->
            PresetInstructionCache.get(facade).all { c.resumeSafe(it.asResult()) }
        }
        // An Error is returned as it is. Any result that is neither Success nor Error yields an
        // empty list rather than a failure.
        val presets = when (result) {
            is LatteResult.Success -> result.data
            is LatteResult.Error -> return result
            else -> emptyList()
        }
        val typeName = daoWrapper.deviceAttrValueDao.getAttrValue(facade.deviceId)?.data?.get(ABILITY_TYPE)
        // The stored name is matched against the enum names. A missing row, a missing key or an
        // unknown name all fall back to BY_INDEX_NO_NAME.
        val type = PresetInstruction.PresetType.values().firstOrNull { it.name == typeName }
            ?: PresetInstruction.PresetType.BY_INDEX_NO_NAME
        return LatteResult.Success(presets.map {
            // The id joins the device id and the index, so preset 2 of camera "abc" gets "abc_2".
            // The picture is left empty.
            PSPoint("${facade.deviceId}_${it.index}", facade.deviceId, it.index, type, it.name, "",
                it.coordinate.x, it.coordinate.y, it.coordinate.z)
        })
    }
}

/** Deletes a preset from the camera. */
class DeletePresetPointUseCase @Inject constructor() {
    suspend operator fun invoke(facade: DeviceFacade, point: PSPoint): LatteResult<*> =
        suspendCancellableCoroutine { c ->
            PresetInstructionCache.get(facade).delete(point.pspIndex) { c.resumeSafe(it.asResult()) }
        }
}

