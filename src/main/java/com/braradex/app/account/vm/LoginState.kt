package com.braradex.app.account.vm

import com.airbnb.mvrx.MavericksState
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.data.result.LatteResult
import com.braradex.core.network.model.LoginModel

/** The last sign-in: none yet, Loading while it runs, then its result. */
data class LoginState(val login: LatteResult<LoginModel>? = null) : MavericksState

sealed class LoginAction {
    data class Login(val userName: String, val password: String) : LoginAction()
}

sealed class LoginEvent : LatteViewEvents
