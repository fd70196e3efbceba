/*
 * Turns the SendCode action into one repository call that gets the context, user name, area code
 * and scene. The state shows Loading first and then the repository's result. Hilt builds the view
 * model with the initial state through the assisted factory, and the companion lets Mavericks find
 * it.
 */
package com.braradex.app.account.vm

import android.content.Context
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.data.repository.AccountRepository
import com.braradex.core.data.result.LatteResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** Sends a verification code to a user name through the account repository. */
class SendCodeViewModel @AssistedInject constructor(
    @Assisted initialState: SendCodeState,
    private val context: Context,
    private val customAccountRepository: AccountRepository,
    @Dispatcher(LatteDispatchers.IO) private val dispatcherIO: CoroutineDispatcher,
) : LatteViewModel<SendCodeState, SendCodeAction, SendCodeEvent>(initialState) {

    override fun handle(action: SendCodeAction) {
        when (action) {
            is SendCodeAction.SendCode -> sendCode(action)
        }
    }

    private fun sendCode(action: SendCodeAction.SendCode) {
        // A second send while one runs sets Loading again, and both coroutines then write their
        // result, so whichever finishes last stays in the state.
        setState { copy(send = LatteResult.Loading) }
        // Runs on the injected IO dispatcher, so whatever is bound for that qualifier decides the
        // thread.
        viewModelScope.launch(dispatcherIO) {
            val result = customAccountRepository.sendCode(context, action.userName, action.areaCode, action.scene)
            setState { copy(send = result) }
        }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SendCodeViewModel, SendCodeState> {
        override fun create(initialState: SendCodeState): SendCodeViewModel
    }

    companion object : MavericksViewModelFactory<SendCodeViewModel, SendCodeState> by HiltMavericksViewModelFactory(SendCodeViewModel::class.java)
}
