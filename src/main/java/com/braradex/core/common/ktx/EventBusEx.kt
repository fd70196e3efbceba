package com.braradex.core.common.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Registers [subscriber] with EventBus from the owner's ON_CREATE to its ON_DESTROY; callable from
 * the owner's constructor.
 */
fun LifecycleOwner.bindEventBus(subscriber: Any = this) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> EventBus.getDefault().register(subscriber)
            Lifecycle.Event.ON_DESTROY -> EventBus.getDefault().unregister(subscriber)
            else -> {}
        }
    })
}

fun postEvent(event: Any) {
    EventBus.getDefault().post(event)
}

fun postStickyEvent(event: Any) {
    EventBus.getDefault().postSticky(event)
}
