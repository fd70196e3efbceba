/*
 * Adds click throttling, flow collection and a reusable loading spinner for screens. debounce
 * wraps a callback with its own timestamp, so a call under 500 ms after the last accepted one is
 * dropped. onDebouncedClicks and onDebouncedItemClicks install such a wrapper as a view's or an
 * adapter's click listener. collectOnEach collects a flow in the owner's lifecycle scope.
 * LoadingOverlay builds its spinner once, attaches it to the container on show and detaches it on
 * hide.
 */
package com.braradex.core.common.base

import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Clicks closer together than this are taken as one. */
private const val DEBOUNCE_MILLIS = 500L

internal fun <T> debounce(block: (T) -> Unit): (T) -> Unit {
    // The returned lambda captures this value, so each debounce call keeps its own time; 0 means
    // nothing has run yet.
    var last = 0L
    return { value ->
        val now = SystemClock.elapsedRealtime()
        // Clicks at 1000 and 1300 ms: the second is dropped because 300 < 500. A click at 1500 ms
        // runs and becomes the new reference.
        if (last == 0L || now - last >= DEBOUNCE_MILLIS) {
            last = now
            block(value)
        }
    }
}

internal fun View.onDebouncedClicks(block: (View) -> Unit) {
    val debounced = debounce(block)
    setOnClickListener { debounced(it) }
}

internal fun <T : Any> BaseQuickAdapter<T, *>.onDebouncedItemClicks(block: (position: Int) -> Unit) {
    val debounced = debounce(block)
    setOnItemClickListener { _, _, position -> debounced(position) }
}

internal fun <T> LifecycleOwner.collectOnEach(flow: Flow<T>, block: suspend (T) -> Unit) {
    // Collection stops when lifecycleScope is cancelled as the owner is destroyed.
    lifecycleScope.launch { flow.collect { block(it) } }
}

/** A spinner laid over [content]; the same view is reused. */
internal class LoadingOverlay(private val content: () -> ViewGroup) {
    private var view: View? = null

    fun show() {
        val root = content()
        // The frame is built on the first show and kept in view. Being clickable, it takes touches
        // meant for the content beneath.
        val overlay = view ?: FrameLayout(root.context).apply {
            isClickable = true
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }.also { view = it }
        // A repeated show while the overlay is attached adds nothing, because the overlay already
        // has a parent.
        if (overlay.parent == null) root.addView(overlay, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun hide() {
        // Does nothing before the first show or once the overlay is detached.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }
}
