/*
 * Keeps the cloud tab in step with the activity's CloudPlayBackViewModel: initData subscribes to
 * its one-off events and to its service flag, record list, message list and date, and pushes them
 * into the ruler, date button, event list and player. Ruler drags, calendar picks and onResume go
 * the other way through vm.seekTo or date and category actions, and the player only moves when a
 * PlayRecord event comes back. Every call into the video player or channel controller here is
 * gated on isCloudPlayback().
 */
package com.braradex.app.device.activity.play.multi.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.activityViewModel
import com.braradex.app.device.R
import com.braradex.app.device.vm.CloudPlayBackActions
import com.braradex.app.device.vm.CloudPlayBackEvent
import com.braradex.app.device.vm.CloudPlayBackState
import com.braradex.app.device.vm.CloudPlayBackViewModel
import com.braradex.core.ui.view.scheduletimeruler.model.toDayTime
import com.braradex.core.ui.view.scheduletimeruler.simpleDateFormatHMS
import com.braradex.core.ui.view.scheduletimeruler.simpleDateFormatMD
import com.braradex.core.ui.widget.channelplayer.player.onError
import com.braradex.core.ui.widget.videoplayer.exception.BackPlayNoDataException
import com.braradex.core.ui.widget.videoplayer.exception.BackPlayNotFindRecord4List
import kotlinx.coroutines.launch

/**
 * The live page's cloud tab: the chosen day's cloud recordings on the ruler, played through the
 * CLOUD render from the first one, from a dragged time or from a tapped event; without a cloud
 * service it says so over the video.
 */
class CloudChannelFragment : BaseChannelBackPlayFragment() {

    /**
     * Scoped to the activity, so this fragment shares one view model instance and its state with
     * the activity.
     */
    private val vm: CloudPlayBackViewModel by activityViewModel()

    override fun invalidate() {
    }

    override fun seekTo(time: Long) = vm.seekTo(time)

    override fun initData() {
        observeViewEvents(vm) {
            when (it) {
                is CloudPlayBackEvent.PlayRecord -> {
                    // The cursor follows every PlayRecord, even when the player is not in cloud
                    // mode.
                    binding.timeRuler.cursorTimeValue = it.time
                    if (isCloudPlayback()) videoPlayer?.seekTo(it.time)
                }

                is CloudPlayBackEvent.NoRecord -> if (isCloudPlayback()) {
                    videoPlayer?.stop()
                    videoPlayer?.onError(BackPlayNotFindRecord4List(simpleDateFormatHMS.format(it.time)))
                }

                CloudPlayBackEvent.PlayComplete -> {}
            }
        }
        // onAsync fires only once the value has loaded, so the date button keeps its earlier state
        // while hasService is loading.
        vm.onAsync(CloudPlayBackState::hasService) { has ->
            binding.btnSelectDate.isEnabled = has
            if (!has) showNoService()
        }
        vm.onAsync(CloudPlayBackState::recordList) { records ->
            binding.timeRuler.setData(records)
            if (records.isEmpty() && isCloudPlayback()) {
                channelController?.onError(BackPlayNoDataException(getString(R.string.playback_empty)))
            }
        }
        // On a failed load the list is cleared, but llEmpty keeps whatever visibility it had.
        vm.onAsync(CloudPlayBackState::messageList, onFail = { eventAdapter.submitList(listOf()) }) {
            binding.llEmpty.isVisible = it.isEmpty()
            eventAdapter.submitList(it)
        }
        vm.onEach {
            binding.btnSelectDate.text = simpleDateFormatMD.format(it.date)
            // Bounds the ruler to the chosen day, from midnight to the hour-24 mark.
            binding.timeRuler.setRange(it.date.toDayTime(0, 0, 0), it.date.toDayTime(24, 0, 0))
        }
    }

    private fun showNoService() {
        if (isCloudPlayback()) channelController?.onError(BackPlayNoDataException(getString(R.string.playback_no_cloud_tip)))
    }

    override fun showCalendarDialog() {
        lifecycleScope.launch {
            val state = vm.awaitState()
            calendarPopup.setSelectDate(state.date).onDateChange { selected ->
                vm.handle(CloudPlayBackActions.UpdateDate(selected))
                // Uses the deviceId from the state read when the dialog opened; a null id skips
                // the query.
                state.deviceId?.let { vm.handle(CloudPlayBackActions.QueryCategory(it)) }
            }.show()
        }
    }

    override fun timeRulerScrolled(time: Long) {
        super.timeRulerScrolled(time)
        if (isViewCreated) vm.seekTo(time)
    }

    /** Shown: plays from the cursor once the day's list is there, or tells there is no service. */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val state = vm.awaitState()
            // hasService() gives null until a value is known, so only a known false shows the tip;
            // once recordList has loaded, playback resumes from the current cursor.
            if (state.hasService() == false) showNoService()
            else if (state.recordList() != null) vm.seekTo(binding.timeRuler.cursorTimeValue)
        }
    }

    override fun onPlaybackProgress(cameraIndex: Int, curTime: Long, startTime: Long) {
        super.onPlaybackProgress(cameraIndex, curTime, startTime)
        if (!isViewCreated || !isCloudPlayback() || cameraIndex != 0) return
        vm.onPlayProgress(curTime)
        // While the user drags the ruler, the cursor is left alone so playback progress does not
        // fight the drag.
        if (timeRulerScrollState == RecyclerView.SCROLL_STATE_IDLE) binding.timeRuler.cursorTimeValue = curTime
    }
}
