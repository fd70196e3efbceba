/*
 * Shows a bottom-sheet popup for adjusting a microphone sensitivity value. Callers build it
 * through `with`, chain the setters to store a title, summary, value and callback, then show it.
 * `onCreate` binds the views and wires seek-bar changes and the minus and plus buttons to the
 * callback. `beforeShow` then copies the stored fields into those views.
 */
package com.braradex.app.device.activity.play.popup

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.braradex.app.device.R
import com.braradex.core.ui.ktx.onProgressChangedFlow
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MicSensPopup private constructor(
    context: Context
): BottomPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvMicSensValue: TextView
    private lateinit var micSensSeekBar: AppCompatSeekBar
    private lateinit var steepBox: View
    private lateinit var btnMinus: ImageButton
    private lateinit var btnPlus: ImageButton
    private lateinit var tvSummary: TextView

    private var title: String? = null
    private var summary: String? = null

    /**
     * Starts at 0, so a popup shown without `updateMicSensValue` opens in seek-bar mode at 0.
     */
    private var micSensValue = 0
    /**
     * Gets either an absolute seek-bar progress or a -1/+1 step from the buttons, so the lambda
     * must know which mode it was opened in.
     */
    private var onValueChange: ((Int) -> Unit)? = null

    companion object {
        /**
         * Always passes an activity, so the `AppCompatActivity` check in `onCreate` passes and
         * seek-bar changes get collected.
         */
        fun with(activity: AppCompatActivity) = MicSensPopup(activity)
    }

    override fun getImplLayoutId() = R.layout.layout_mic_sens_popup

    override fun onCreate() {
        super.onCreate()
        tvMicSensValue = findViewById(R.id.mic_sens_value)
        micSensSeekBar = findViewById(R.id.mic_sens_seekbar)
        tvTitle = findViewById(android.R.id.title)
        steepBox = findViewById(R.id.steep_box)
        btnMinus = findViewById(R.id.btn_minus)
        btnPlus = findViewById(R.id.btn_plus)
        tvSummary = findViewById(android.R.id.summary)

        context.let {
            if (it is AppCompatActivity) {
                // Collection runs in the activity's lifecycle scope, so it stops when the activity
                // is destroyed, not when the popup is dismissed.
                micSensSeekBar.onProgressChangedFlow()
                    .onEach { value ->
                        if (value != micSensValue) {
                            // Skipping the current value keeps beforeShow's progress assignment
                            // from echoing back; each new value becomes the current one.
                            micSensValue = value
                            tvMicSensValue.text = value.toString()
                            onValueChange?.invoke(value)
                        }
                    }.launchIn(it.lifecycleScope)
            }
        }

        // Step buttons only report a delta; neither `micSensValue` nor the shown text changes
        // here.
        btnMinus.setOnClickListener {
            onValueChange?.invoke(-1)
        }

        btnPlus.setOnClickListener {
            onValueChange?.invoke(+1)
        }
    }

    /**
     * Only stores the value; views read it in `beforeShow`, so a call after showing does not
     * refresh them.
     */
    fun updateMicSensValue(value: Int): MicSensPopup {
        this.micSensValue = value
        return this
    }

    fun setOnValueChange(update: (Int) -> Unit): MicSensPopup {
        this.onValueChange = update
        return this
    }

    fun setTitle(title: String): MicSensPopup {
        this.title = title
        return this
    }

    fun setSummary(text: String): MicSensPopup {
        this.summary = text
        return this
    }

    override fun beforeShow() {
        super.beforeShow()
        // A negative value shows the step buttons instead of the seek bar
        tvMicSensValue.isVisible = micSensValue >= 0
        micSensSeekBar.isVisible = micSensValue >= 0
        steepBox.isVisible = micSensValue < 0
        tvMicSensValue.text = micSensValue.toString()
        micSensSeekBar.progress = micSensValue
        // A null or empty title leaves the layout's own title text in place.
        if (!title.isNullOrEmpty())
            tvTitle.text = title

        // The summary row is hidden unless a non-empty summary was set.
        if (!summary.isNullOrEmpty()) {
            tvSummary.text = summary
            tvSummary.isVisible = true
        } else {
            tvSummary.isVisible = false
        }
    }
}
