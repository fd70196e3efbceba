package com.braradex.app.device.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.ui.view.scheduletimeruler.model.TimeSlot
import java.util.Date

/**
 * A camera's cloud playback: whether its cloud service is active, the day chosen, that day's
 * cloud recordings and the events they hold.
 */
data class CloudPlayBackState(
    val deviceId: String? = null,
    val hasService: Async<Boolean> = Uninitialized,
    val date: Date = Date(),
    val recordList: Async<List<TimeSlot>> = Uninitialized,
    val messageList: Async<List<PlayBackMessage>> = Uninitialized
) : MavericksState

sealed class CloudPlayBackActions {
    /** Whether the camera's cloud service is active. */
    data class QueryService(val deviceId: String) : CloudPlayBackActions()

    /** The chosen day's cloud recordings and what they hold. */
    data class QueryCategory(val deviceId: String) : CloudPlayBackActions()

    data class UpdateDate(val date: Date) : CloudPlayBackActions()
}

sealed class CloudPlayBackEvent : LatteViewEvents {
    /** Playback went past the day's last recording. */
    object PlayComplete : CloudPlayBackEvent()

    /** Play the cloud recordings from this time. */
    data class PlayRecord(val time: Long) : CloudPlayBackEvent()

    /** No recording at or after the time asked. */
    data class NoRecord(val time: Long) : CloudPlayBackEvent()
}
