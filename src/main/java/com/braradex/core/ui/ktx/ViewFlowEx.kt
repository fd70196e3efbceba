package com.braradex.core.ui.ktx

import android.widget.SeekBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Each click on the bar's left (back) view. */
fun TitleBar.onLeftClick(): Flow<Unit> = callbackFlow {
    setOnTitleBarListener(object : OnTitleBarListener {
        override fun onLeftClick(titleBar: TitleBar) {
            trySend(Unit)
        }
    })
    awaitClose { setOnTitleBarListener(null) }
}

/** Each progress the bar takes, by hand or set. */
fun SeekBar.onProgressChangedFlow(): Flow<Int> = callbackFlow {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            trySend(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
    awaitClose { setOnSeekBarChangeListener(null) }
}

/** Each click on the bar: 0 for the left (back) view, 1 for the right view. */
fun TitleBar.onBothClick(): Flow<Int> = callbackFlow {
    setOnTitleBarListener(object : OnTitleBarListener {
        override fun onLeftClick(titleBar: TitleBar) {
            trySend(0)
        }

        override fun onRightClick(titleBar: TitleBar) {
            trySend(1)
        }
    })
    awaitClose { setOnTitleBarListener(null) }
}
