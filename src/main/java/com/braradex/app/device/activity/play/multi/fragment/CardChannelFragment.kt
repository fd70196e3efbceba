/*
 * Runs SD-card playback for one channel of a multi-channel device player. It reads whether the
 * device has a card from attribute results, sets a day's range on the time ruler, loads that day's
 * card recordings and keeps the ruler cursor in step with playback. Every list request goes
 * through queryStorageList. If the device is offline, it stores the date in willRequestDate and
 * connects, and the DeviceConnected event then sends the stored request. loadDataState makes the
 * first-load setup run once while a card is present, and it is reset when the card disappears.
 */
package com.braradex.app.device.activity.play.multi.fragment

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.braradex.app.device.R
import com.braradex.app.device.utils.hasSDCard
import com.braradex.app.device.vm.CardPlayBackAction
import com.braradex.app.device.vm.CardPlayBackEvent
import com.braradex.app.device.vm.CardPlayBackState
import com.braradex.app.device.vm.CardPlayBackViewModel
import com.braradex.app.device.vm.DeviceControlViewModel
import com.braradex.app.device.vm.DevicePlayEvents
import com.braradex.app.device.vm.DevicePlayViewModel
import com.braradex.core.data.result.LatteResult
import com.braradex.core.ui.view.scheduletimeruler.model.toDayTime
import com.braradex.core.ui.view.scheduletimeruler.simpleDateFormatHMS
import com.braradex.core.ui.view.scheduletimeruler.simpleDateFormatMD
import com.braradex.core.ui.widget.channelplayer.player.onError
import com.braradex.core.ui.widget.videoplayer.exception.BackPlayNoDataException
import com.braradex.core.ui.widget.videoplayer.exception.BackPlayNoSDCardException
import com.braradex.core.ui.widget.videoplayer.exception.BackPlayNotFindRecord4List
import com.tange.base.toolkit.DateUtil
import com.tange.core.device.manage.DeviceTimezone
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class CardChannelFragment : BaseChannelBackPlayFragment() {

    private val vm: CardPlayBackViewModel by activityViewModel()
    private val rootVM: DevicePlayViewModel by activityViewModel()
    private val controlViewModel: DeviceControlViewModel by activityViewModel()

    private var seekToTimes: Long = 0
    /**
     * Date of a storage-list request made while the device was offline. It is cleared once the
     * request is sent, either directly or from the DeviceConnected event.
     */
    private var willRequestDate: Date? = null

    /**
     * Starts as false, so an onResume that comes before the first attribute result shows the
     * no-card error. Both null and false stop any list query.
     */
    private var hasSDCard: Boolean? = false

    /**
     * Set by the first result that reports a card and reset when a later result reports none.
     * Repeated results with a card therefore do not reset the date or reload the list.
     */
    private val loadDataState = AtomicBoolean(false)
    private val timeFormat = simpleDateFormatHMS

    private val iconRadius by lazy { SizeUtils.dp2px(8f).toFloat() }

    override fun invalidate() {
    }

    override fun initClicks() {
        super.initClicks()
        binding.btnAllEvent.isEnabled = false
    }

    override fun onEventClick(time: Long) {
        LogUtils.e("eventAdapter click item at $time")
        // The clicked time is only logged. The handler pauses and does not seek.
        vm.pauseRecord()
    }

    override fun seekTo(time: Long) = vm.seekTo(time)

    override fun initData() {
        observeViewEvents(vm) {
            when (it) {
                is CardPlayBackEvent.OnNextPartEvent -> {
                }

                is CardPlayBackEvent.PlayTimeUpdate -> {
                    // The cursor moves only while the ruler is idle, so playback progress never
                    // fights a user drag.
                    if (timeRulerScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 播放SDCard记录中的位置
                        binding.timeRuler.cursorTimeValue = it.time
                    }
                }

                is CardPlayBackEvent.DeviceConnected -> {
                    // Sends only a request that queryStorageList deferred. Clearing the date stops
                    // later reconnects from repeating the query.
                    if (hasSDCard == true && willRequestDate != null) {
                        queryStorageList(willRequestDate!!)
                        willRequestDate = null
                    }
                }

                is CardPlayBackEvent.PlayStorage -> {
                    seekToTimes = it.time
                    binding.timeRuler.cursorTimeValue = it.time
                    // The player is started before the seek, so the seek acts on a playing stream.
                    videoPlayer?.play()
                    videoPlayer?.seekTo(it.time)
                }

                is CardPlayBackEvent.NoFindRecord4List -> {
                    seekToTimes = 0
                    // The player is stopped before the error is reported, so no stale frame keeps
                    // playing under the message.
                    videoPlayer?.stop()
                    videoPlayer?.onError(BackPlayNotFindRecord4List(it.message))
                }
            }
        }

        observeViewEvents(rootVM) {
            when (it) {
                is DevicePlayEvents.ScreenRecordEvent -> {
                    // The invalid area is shown while the screen is being recorded.
                    binding.invalidArea.isVisible = it.isRecording
                }
            }
        }

        rootVM.deviceFacadeDelegate?.let { delegate ->
            vm.observeConnection(delegate.deviceFacade)
            // Runs for every attribute result. Results that are not Success are ignored.
            controlViewModel.getAttrValue(delegate.deviceId).observeOnEach { result ->
                if (result is LatteResult.Success) {
                    val hasCard = result.data.hasSDCard()
                    hasSDCard = hasCard

                    binding.btnSelectDate.isEnabled = hasCard
                    binding.llNoCard.isVisible = !hasCard

                    if (hasCard) {
                        if (loadDataState.compareAndSet(false, true)) {
                            // If the timezone is missing or cannot be formatted, timezoneStr is
                            // null. The date then stays as it was, but the card list is still
                            // checked.
                            val timezone = result.data.data["device_time_zone"] as? String
                            val deviceTimezone = DeviceTimezone(timezone)
                            val timezoneStr = deviceTimezone.format()
                            if (timezoneStr != null) {
                                // Today's date in the device's timezone, as a yyyy-MM-dd string,
                                // is parsed back into a Date. The calendar and the view model then
                                // start on the device's day, not the phone's.
                                val date = DateUtil.string2Date(
                                    DateUtil.getTodayDate(timezoneStr),
                                    "yyyy-MM-dd"
                                )
                                calendarPopup.setToday(date)
                                vm.handle(CardPlayBackAction.UpdateDate(date))
                            }
                            checkSDCardDataList()
                        }
                    } else {
                        // Reset so that a card inserted later triggers the first-load path again.
                        loadDataState.set(false)
                        // The no-card error is reported only while this channel is in card
                        // playback.
                        if (isCardPlayback()) {
                            channelController?.onError(
                                BackPlayNoSDCardException(
                                    getString(
                                        R.string.playback_no_sdcard
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        // An empty but successful list hides the no-card view and reports "playback empty"
        // instead.
        vm.onAsync(CardPlayBackState::storageList, onSuccess = { records ->
            LogUtils.e("card storageList size ===== ${records.size}")
            binding.timeRuler.setData(records)
            binding.llNoCard.isGone = true
            if (records.isEmpty() && isCardPlayback()) {
                channelController?.onError(BackPlayNoDataException(getString(R.string.playback_empty)))
            }
        })

        // A failed load clears the event list but leaves the empty view's visibility unchanged.
        vm.onAsync(
            CardPlayBackState::messageList,
            onFail = {
                eventAdapter.submitList(listOf())
            },
            onSuccess = {
                binding.llEmpty.isVisible = it.isEmpty()
                eventAdapter.submitList(it)
            })

        // Runs on each state change. For a selected date of 5 March, the ruler spans 5 March 00:00
        // to 24:00, which is midnight of 6 March.
        vm.onEach {
            binding.btnSelectDate.text = simpleDateFormatMD.format(it.date)

            val startTime = it.date.toDayTime(0, 0, 0)
            val endTime = it.date.toDayTime(24, 0, 0)
            binding.timeRuler.setRange(startTime, endTime)
        }
    }

    override fun timeRulerScrolled(time: Long) {
        super.timeRulerScrolled(time)
        // Scroll callbacks can arrive after the view is destroyed, so the seek is skipped then.
        if (!isViewCreated) return
        vm.seekTo(time)
    }

    override fun showCalendarDialog() {
        lifecycleScope.launch {
            // The calendar opens on the date currently held in the view model state.
            val date = vm.awaitState().date
            calendarPopup
                .setSelectDate(date)
                .onDateChange { selected ->
                    vm.handle(CardPlayBackAction.UpdateDate(selected))
                    // The state date is updated first, then that day's recordings are requested.
                    queryStorageList(selected)
                }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("CardPlayBackFragment onResume $isHidden")
        // A hidden fragment does nothing on resume, so only the visible channel reloads or shows
        // the no-card error.
        if (isAdded && !isHidden) {
            if (hasSDCard == true) {
                channelController?.onShowLoading()
                checkSDCardDataList()
            } else {
                channelController?.onError(BackPlayNoSDCardException(getString(R.string.playback_no_sdcard)))
            }
        }
    }

    /**
     * Uninitialized or empty Success means a list query. A non-empty list means seeking again to
     * the current cursor. Loading or Fail does nothing.
     */
    private fun checkSDCardDataList() {
        lifecycleScope.launch {
            val date = vm.awaitState().date
            // The date is read before this check, so a coroutine that leaves here has not touched
            // the UI.
            if (hasSDCard == null || hasSDCard == false) return@launch

            channelController?.onShowLoading()
            when (val data = vm.awaitState().storageList) {
                is Uninitialized -> {
                    queryStorageList(date)
                }

                is Success -> {
                    if (data.invoke().isEmpty()) {
                        queryStorageList(date)
                    } else {
                        // A loaded list is reused, and playback restarts at the cursor's current
                        // time.
                        timeRulerScrolled(binding.timeRuler.cursorTimeValue)
                    }
                }

                else -> {}
            }
        }
    }

    fun queryStorageList(date: Date) {
        // Without a device facade there is nothing to query, so no loading indicator is shown.
        val facade = rootVM.deviceFacadeDelegate?.deviceFacade ?: return
        channelController?.onShowLoading()
        if (facade.connected()) {
            willRequestDate = null
            vm.queryStorageList(facade, date)
        } else {
            // Only the most recent offline request is kept. A later date replaces an earlier one.
            if (willRequestDate != date) {
                willRequestDate = date
            }
            // The device connects only when a card is known. Otherwise the date stays pending
            // until a connection happens some other way.
            if (hasSDCard == true) {
                facade.connect()
            }
        }
    }

    override fun onPlaybackProgress(cameraIndex: Int, curTime: Long, startTime: Long) {
        super.onPlaybackProgress(cameraIndex, curTime, startTime)
        if (!isViewCreated) return
        // Only camera 0's progress moves the cursor, so one clock drives the shared ruler.
        if (isCardPlayback() && cameraIndex == 0 && timeRulerScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            binding.timeRuler.cursorTimeValue = curTime
        }
    }
}
