/*
 * Shares the activity's CloudPlayBackViewModel, so its state and seeks are the same ones the rest
 * of the page uses. All updates come from subscriptions set in initData, not from invalidate.
 */
package com.braradex.app.device.activity.play.fragment

import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.braradex.app.device.vm.CloudPlayBackEvent
import com.braradex.app.device.vm.CloudPlayBackState
import com.braradex.app.device.vm.CloudPlayBackViewModel
import com.braradex.app.device.vm.PlayBackMessage
import com.braradex.core.ui.view.scheduletimeruler.model.toDayTime

/**
 * The single-camera page's cloud playback: the day's cloud recordings on the ruler and their
 * events; a drag or a tapped event asks the view model to play from there.
 */
class CloudPlayBackFragment : BasePlayBackFragment() {
    private val vm: CloudPlayBackViewModel by activityViewModel()

    override val eventAdapter: BaseEventAdapter<PlayBackMessage> = PlayBackEventAdapter()

    /**
     * Left empty because the subscriptions in initData redraw the ruler and the list.
     */
    override fun invalidate() {
    }

    override fun initView() {
        super.initView()
        binding.llEventFilter.isVisible = false
        binding.btnSelectDate.isVisible = false
    }

    override fun initData() {
        // Events without a start time are ignored.
        eventAdapter.debouncedItemClicks { eventAdapter.getItem(it)?.startTime?.let(vm::seekTo) }
        vm.onAsync(CloudPlayBackState::recordList) { binding.timeRuler.setData(it) }
        vm.onAsync(CloudPlayBackState::messageList) { eventAdapter.submitList(it) }
        // Runs on every state change and sets the ruler to the whole of the state's date, from
        // 00:00:00 to 24:00:00.
        vm.onEach { binding.timeRuler.setRange(it.date.toDayTime(0, 0, 0), it.date.toDayTime(24, 0, 0)) }
        observeViewEvents(vm) {
            // Moves the ruler cursor to where the view model starts playing.
            if (it is CloudPlayBackEvent.PlayRecord) binding.timeRuler.cursorTimeValue = it.time
        }
    }

    override fun timeRulerScrolled(time: Long) = vm.seekTo(time)
}
