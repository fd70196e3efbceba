/*
 * Each action and public call turns into state updates or CloudPlayBackEvents. The service and
 * record queries set their Async fields to Loading, run a query in viewModelScope, then write
 * Success or Fail. seekTo, replay and onPlayProgress read the current state with awaitState, so
 * they act only on a record list that has loaded. Every playback start goes through play, which
 * clears completed so that onPlayProgress can post PlayComplete once more for that play.
 */
package com.braradex.app.device.vm

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.core.ai.utils.asResult
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.media.source.impl.cloud.CloudStoragePlayback
import com.tange.core.value.added.service.ServiceQuery
import androidx.core.util.Consumer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The live page's cloud playback: the camera's cloud service, the chosen day's cloud recordings,
 * where playback starts, and the end of the day's last recording (PlayComplete, once per play).
 */
class CloudPlayBackViewModel @AssistedInject constructor(
    @Assisted initialState: CloudPlayBackState
) : LatteViewModel<CloudPlayBackState, CloudPlayBackActions, CloudPlayBackEvent>(initialState) {

    /**
     * Set only by onPlayProgress and cleared only by play, so PlayComplete is posted at most once
     * between two plays.
     */
    private var completed = false

    fun setDeviceId(deviceId: String?) = setState { copy(deviceId = deviceId) }

    override fun handle(action: CloudPlayBackActions) {
        when (action) {
            is CloudPlayBackActions.QueryService -> queryService(action.deviceId)
            is CloudPlayBackActions.QueryCategory -> queryRecords(action.deviceId)
            is CloudPlayBackActions.UpdateDate -> setState { copy(date = action.date) }
        }
    }

    private fun queryService(deviceId: String) {
        setState { copy(hasService = Loading()) }
        viewModelScope.launch {
            // ServiceQuery answers through a callback, and this suspends until that callback
            // resumes it with the answer as a LatteResult.
            val result = suspendCancellableCoroutine { continuation ->
                ServiceQuery.query(deviceId, Consumer { continuation.resumeSafe(it.asResult()) })
            }
            setState {
                // True only when some service has type "cloud" and active == true. For example, an
                // inactive cloud service plus some other active service gives false. A result that
                // is neither Success nor Error counts as no service, not as a failure.
                copy(hasService = when (result) {
                    is LatteResult.Success -> Success(result.data.services.any { it.type == "cloud" && it.active == true })
                    is LatteResult.Error -> Fail(Exception(result.message))
                    else -> Success(false)
                })
            }
        }
    }

    private fun queryRecords(deviceId: String) {
        setState { copy(recordList = Loading(), messageList = Loading()) }
        viewModelScope.launch {
            // The date is read from state when this runs, so an UpdateDate sent later needs
            // another QueryCategory to take effect.
            val result = CloudStoragePlayback(DeviceFacade(deviceId)).queryDay(awaitState().date)
            setState {
                // Both lists share one outcome: any result other than Success fails both, with the
                // Error's message when there is one and a null message otherwise.
                when (result) {
                    is LatteResult.Success -> copy(recordList = Success(result.data.slots), messageList = Success(result.data.messages))
                    else -> Exception((result as? LatteResult.Error)?.message).let { copy(recordList = Fail(it), messageList = Fail(it)) }
                }
            }
            // A loaded day starts at its first slot's startTime; an empty day or a failed query
            // starts nothing.
            if (result is LatteResult.Success) result.data.slots.firstOrNull()?.let { play(it.startTime) }
        }
    }

    /** Plays from [time], or from the next recording; tells the view when there is none. */
    fun seekTo(time: Long) {
        viewModelScope.launch {
            // Null comes from a list that has not loaded or from playTimeFor finding no start, and
            // gives NoRecord with the time asked.
            val start = awaitState().recordList()?.playTimeFor(time)
            if (start == null) _viewEvents.post(CloudPlayBackEvent.NoRecord(time)) else play(start)
        }
    }

    /** Plays the day's cloud recordings again from the first. */
    fun replay() {
        viewModelScope.launch {
            awaitState().recordList()?.firstOrNull()?.let { play(it.startTime) }
        }
    }

    /** The play time of the cloud playback; past the day's last recording it is complete. */
    fun onPlayProgress(time: Long) {
        viewModelScope.launch {
            val last = awaitState().recordList()?.lastOrNull() ?: return@launch
            // If the last slot ends at 18:00:00, the first progress at or after 18:00:00 posts
            // PlayComplete. Later ticks post nothing until play clears completed.
            if (!completed && time >= last.endTime) {
                completed = true
                _viewEvents.post(CloudPlayBackEvent.PlayComplete)
            }
        }
    }

    private fun play(time: Long) {
        completed = false
        _viewEvents.post(CloudPlayBackEvent.PlayRecord(time))
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<CloudPlayBackViewModel, CloudPlayBackState> {
        override fun create(initialState: CloudPlayBackState): CloudPlayBackViewModel
    }

    companion object : MavericksViewModelFactory<CloudPlayBackViewModel, CloudPlayBackState>
    by HiltMavericksViewModelFactory(CloudPlayBackViewModel::class.java)
}
