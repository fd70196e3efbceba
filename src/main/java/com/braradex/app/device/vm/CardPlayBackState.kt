package com.braradex.app.device.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.ui.view.scheduletimeruler.model.TimeSlot
import java.util.Date

/** The card playback: the day chosen, that day's recordings on the card and the events they hold. */
data class CardPlayBackState(
    val date: Date = Date(),
    val storageList: Async<List<TimeSlot>> = Uninitialized,
    val messageList: Async<List<PlayBackMessage>> = Uninitialized
) : MavericksState

sealed class CardPlayBackAction {
    data class UpdateDate(val date: Date) : CardPlayBackAction()
}

sealed class CardPlayBackEvent : LatteViewEvents {
    object OnNextPartEvent : CardPlayBackEvent()
    data class PlayTimeUpdate(val time: Long) : CardPlayBackEvent()

    /** The camera connected: a query put off while it was not can run now. */
    object DeviceConnected : CardPlayBackEvent()

    /** Play the card's recordings from this time. */
    data class PlayStorage(val time: Long) : CardPlayBackEvent()

    /** No recording of the day's list at or after the time asked. */
    data class NoFindRecord4List(val message: String) : CardPlayBackEvent()
}
