package com.braradex.app.device.vm

import com.airbnb.mvrx.MavericksState
import com.braradex.core.common.platform.LatteViewEvents

/**
 * Paging of the device list: [offset] is the last page index asked for.
 */
data class DeviceBoundState(
    val offset: Int = 0,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false
) : MavericksState {

    fun resetQueryState(): DeviceBoundState = copy(isLoadingMore = true)

    /** More pages remain while fewer devices are stored than the cloud counts. */
    fun queryResultState(deviceCount: Int, totalSize: Long, offset: Int): DeviceBoundState =
        copy(offset = offset, isLoadingMore = false, hasMore = totalSize < deviceCount)
}

sealed class DeviceBoundAction {
    data class QueryListAction(val loadMore: Boolean) : DeviceBoundAction()
    data class RefreshThumbnailAction(val ids: List<String>) : DeviceBoundAction()
}

sealed class DeviceBoundEvent : LatteViewEvents
