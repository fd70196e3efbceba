package com.braradex.app.account.vm

import com.airbnb.mvrx.MavericksState
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.data.result.LatteResult

/** The last code sent: none yet, Loading while it is sent, then its result. */
data class SendCodeState(val send: LatteResult<Any>? = null) : MavericksState

sealed class SendCodeAction {
    /** [scene] is "REGISTER" or "FORGET". */
    data class SendCode(val userName: String, val areaCode: String, val scene: String) : SendCodeAction()
}

sealed class SendCodeEvent : LatteViewEvents
