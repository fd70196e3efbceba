package com.braradex.app.device.popup

/** A single-choice list whose entries show as their text; subclasses may bind more. */
open class CommonSingleItemAdapter<T : Any> : CommonSinglePopup.SingleBaseAdapter<T>() {
    override fun getItemText(item: T): String = item.toString()
}
