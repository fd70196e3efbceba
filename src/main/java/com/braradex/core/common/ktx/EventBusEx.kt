package com.braradex.core.common.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/** Registers [subscriber]'s @Subscribe handlers now and unregisters them when this owner is destroyed. */
fun LifecycleOwner.bindEventBus(subscriber: Any = this) {
    val bus = EventBus.getDefault()
    if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) bus.unregister(subscriber)
    })
}

fun postEvent(event: Any) = EventBus.getDefault().post(event)
