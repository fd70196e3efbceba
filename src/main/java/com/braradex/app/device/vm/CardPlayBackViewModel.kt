package com.braradex.app.device.vm

import androidx.core.util.Consumer
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.app.device.manager.createStoragePlayback
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.data.result.LatteResult
import com.braradex.core.ui.view.scheduletimeruler.simpleDateFormatHMS
import com.tange.core.device.facade.ConnectStatus
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.device.facade.Status
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The live page's card playback: the chosen day's recordings on the camera's card, where playback
 * starts for a time asked, and the camera connecting (for a query put off while it was not).
 */
class CardPlayBackViewModel @AssistedInject constructor(
    @Assisted initialState: CardPlayBackState
) : LatteViewModel<CardPlayBackState, CardPlayBackAction, CardPlayBackEvent>(initialState) {

    private var seekJob: Job? = null
    private var facade: DeviceFacade? = null
    private val onConnectStatus = Consumer<ConnectStatus> {
        if (it.status == Status.SUCCESS) _viewEvents.post(CardPlayBackEvent.DeviceConnected)
    }

    override fun handle(action: CardPlayBackAction) {
        when (action) {
            is CardPlayBackAction.UpdateDate -> setState { copy(date = action.date) }
        }
    }

    /** Tells the view each time this camera connects. */
    fun observeConnection(facade: DeviceFacade) {
        this.facade?.removeConnectStatusObserver(onConnectStatus)
        this.facade = facade.apply { observeConnectStatus(onConnectStatus) }
    }

    fun queryStorageList(facade: DeviceFacade, date: Date) {
        setState { copy(storageList = Loading(), messageList = Loading()) }
        viewModelScope.launch {
            val result = facade.createStoragePlayback().queryDay(date)
            setState {
                when (result) {
                    is LatteResult.Success -> copy(storageList = Success(result.data.slots), messageList = Success(result.data.messages))
                    else -> Exception((result as? LatteResult.Error)?.message).let { copy(storageList = Fail(it), messageList = Fail(it)) }
                }
            }
        }
    }

    /**
     * Plays from [time], or from the next recording of the day's list once it is loaded; tells the
     * view when there is none.
     */
    fun seekTo(time: Long) {
        seekJob?.cancel()
        seekJob = viewModelScope.launch {
            val list = stateFlow.first { it.storageList !is Loading }.storageList()
            val start = list?.playTimeFor(time)
            _viewEvents.post(
                if (start != null) CardPlayBackEvent.PlayStorage(start)
                else CardPlayBackEvent.NoFindRecord4List("No recording from ${simpleDateFormatHMS.format(time)}")
            )
        }
    }

    /** Drops a seek still waiting for the day's list. */
    fun pauseRecord() {
        seekJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        facade?.removeConnectStatusObserver(onConnectStatus)
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<CardPlayBackViewModel, CardPlayBackState> {
        override fun create(initialState: CardPlayBackState): CardPlayBackViewModel
    }

    companion object : MavericksViewModelFactory<CardPlayBackViewModel, CardPlayBackState>
    by HiltMavericksViewModelFactory(CardPlayBackViewModel::class.java)
}
