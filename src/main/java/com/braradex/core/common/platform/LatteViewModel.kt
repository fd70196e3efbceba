package com.braradex.core.common.platform

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A Mavericks view model that takes actions through [handle] and sends one-off events to its view.
 */
abstract class LatteViewModel<S : MavericksState, A, E : LatteViewEvents>(initialState: S) :
    MavericksViewModel<S>(initialState) {

    val _viewEvents = ViewEvents<E>()
    val viewEvents: ViewEvents<E> get() = _viewEvents

    abstract fun handle(action: A)

    /** Events are kept until the view collects them, each delivered once. */
    class ViewEvents<E> {
        private val channel = Channel<E>(Channel.UNLIMITED)

        fun post(event: E) {
            channel.trySend(event)
        }

        fun stream(): Flow<E> = channel.receiveAsFlow()
    }
}
