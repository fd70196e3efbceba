/*
 * Turns the Login action into one repository call: the state first shows Loading, then whatever
 * result the repository returns. Hilt builds the view model with Mavericks' initial state through
 * the assisted factory, and the companion lets Mavericks find that factory by class.
 */
package com.braradex.app.account.vm

import android.content.Context
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.data.repository.AccountRepository
import com.braradex.core.data.result.LatteResult
import com.braradex.core.network.model.LoginProps
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Signs in with user name and password through the account repository. */
class LoginViewModel @AssistedInject constructor(
    @Assisted initialState: LoginState,
    private val customAccountRepository: AccountRepository,
    context: Context,
) : LatteViewModel<LoginState, LoginAction, LoginEvent>(initialState) {

    override fun handle(action: LoginAction) {
        when (action) {
            is LoginAction.Login -> login(action.userName, action.password)
        }
    }

    private fun login(userName: String, password: String) {
        // Set before the call starts, so the screen can show progress at once.
        setState { copy(login = LatteResult.Loading) }
        // The repository call runs off the main thread, and Mavericks accepts setState from there.
        viewModelScope.launch(Dispatchers.IO) {
            val result = customAccountRepository.login(LoginProps(userName, password))
            setState { copy(login = result) }
        }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<LoginViewModel, LoginState> {
        override fun create(initialState: LoginState): LoginViewModel
    }

    /**
     * Mavericks creates this view model through Hilt via the companion, which looks up the factory
     * bound under this class.
     */
    companion object : MavericksViewModelFactory<LoginViewModel, LoginState> by HiltMavericksViewModelFactory(LoginViewModel::class.java)
}
