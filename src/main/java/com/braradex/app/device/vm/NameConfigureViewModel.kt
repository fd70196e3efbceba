/*
 * Renames a camera. SetNameAction sets setName to Loading and calls the cloud rename on the IO
 * dispatcher. On success it stores the trimmed name in the local device table, sets Success and
 * posts SetSuccessEvent. On a cloud error it sets Fail with the error's message, posts that
 * message as a toast event and leaves the database untouched. isLoading is true only between the
 * start of a rename and its outcome.
 */
package com.braradex.app.device.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.core.ai.utils.asResult
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.common.utils.tgRequest
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.device.manage.DeviceManagement
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** The rename under way, if any. */
data class NameConfigureState(val setName: Async<Unit> = Uninitialized) : MavericksState {
    fun isLoading() = setName is Loading
}

sealed class NameConfigureAction {
    data class SetNameAction(val deviceId: String, val name: String) : NameConfigureAction()
}

sealed class NameConfigureEvent : LatteViewEvents {
    object SetSuccessEvent : NameConfigureEvent()
    data class ToastMessageEvent(val message: String) : NameConfigureEvent()
}

class NameConfigureViewModel @AssistedInject constructor(
    @Assisted initialState: NameConfigureState,
    private val daoWrapper: DaoWrapper,
    @Dispatcher(LatteDispatchers.IO) private val io: CoroutineDispatcher,
) : LatteViewModel<NameConfigureState, NameConfigureAction, NameConfigureEvent>(initialState) {

    companion object : MavericksViewModelFactory<NameConfigureViewModel, NameConfigureState> by HiltMavericksViewModelFactory<NameConfigureViewModel, NameConfigureState>(
        NameConfigureViewModel::class.java
    )

    override fun handle(action: NameConfigureAction) {
        when (action) {
            is NameConfigureAction.SetNameAction -> setName(action.deviceId, action.name)
        }
    }

    /** Renames the camera in the cloud, then in the database the device list shows. */
    private fun setName(deviceId: String, name: String) {
        // The state becomes Loading before the coroutine is launched, so a screen can show
        // progress while the request is still being sent.
        setState { copy(setName = Loading()) }
        viewModelScope.launch(io) {
            // tgRequest suspends until the SDK's callback arrives. The callback's answer is turned
            // into a LatteResult by asResult and resumes the coroutine.
            val result = tgRequest<Any> { c -> DeviceManagement.rename(deviceId, name) { c.resumeSafe(it.asResult()) } }
            // Any result that is not an Error counts as renamed, including a success that carries
            // no data.
            if (result is LatteResult.Error) {
                setState { copy(setName = Fail(IllegalStateException(result.message))) }
                _viewEvents.post(NameConfigureEvent.ToastMessageEvent(result.message))
                return@launch
            }
            // This runs only after the cloud accepts the rename. The database gets name.trim(),
            // while the cloud was sent the name exactly as given.
            daoWrapper.deviceDao.updateName(deviceId, name.trim())
            setState { copy(setName = Success(Unit)) }
            // SetSuccessEvent carries no data, so a screen that needs the new name must keep the
            // one it sent.
            _viewEvents.post(NameConfigureEvent.SetSuccessEvent)
        }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<NameConfigureViewModel, NameConfigureState> {
        override fun create(state: NameConfigureState): NameConfigureViewModel
    }
}
