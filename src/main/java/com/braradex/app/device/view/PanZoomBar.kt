/*
 * Passes the pad's position changes straight to the PanView listener. The two zoom buttons are
 * driven by raw touch events rather than clicks, so holding a button keeps the zoom running until
 * the finger lifts. Events go to a single consumer that may be null, in which case they are
 * dropped.
 */
package com.braradex.app.device.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.util.Consumer
import androidx.core.view.isVisible
import com.braradex.app.device.databinding.LayoutPanZoomBarBinding
import com.braradex.core.ui.view.pan.PanView

/**
 * The PTZ pad with its zoom buttons. Holding zoom in reports click event 3, zoom out 4, and
 * letting go 0 (stop).
 */
class PanZoomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutPanZoomBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var onClickEvent: Consumer<Int>? = null

    init {
        zoomButton(binding.zoomIn, 3)
        zoomButton(binding.zoomOut, 4)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun zoomButton(button: View, event: Int) {
        // Returning true consumes the whole gesture, so no ordinary click listener on the button
        // would fire. The pressed look is therefore set by hand.
        button.setOnTouchListener { view, motion ->
            when (motion.actionMasked) {
                MotionEvent.ACTION_DOWN -> onClickEvent?.accept(event)
                // CANCEL also sends 0, so a gesture taken over by a parent still stops the zoom.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onClickEvent?.accept(0)
            }
            view.isPressed = motion.actionMasked == MotionEvent.ACTION_DOWN
            true
        }
    }

    fun setOnPositionChange(listener: PanView.OnPositionChangeListener) = binding.pan.setOnPositionChangeListener(listener)

    fun setOnClickEventListener(listener: Consumer<Int>?) {
        // Passing null stops the zoom reports.
        onClickEvent = listener
    }

    fun setZoomVisible(visible: Boolean) {
        // Only the zoom buttons are hidden; the pad stays.
        binding.zoomIn.isVisible = visible
        binding.zoomOut.isVisible = visible
    }
}
