package com.braradex.app.device.activity.play.multi.fragment

import android.view.View
import com.braradex.app.device.activity.play.fragment.BasePlayBackFragment
import com.braradex.app.device.activity.play.fragment.PlayBackEventAdapter
import com.braradex.app.device.activity.play.popup.CalendarPopup
import com.braradex.app.device.vm.PlayBackMessage
import com.braradex.core.ui.widget.channelplayer.controller.IChannelGestureVideoController
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType

/**
 * A playback tab of the live page (card or cloud): the day's recordings on the ruler, their events
 * in the list and the day chooser. As a component of the channel controller it is handed the
 * player it drives and the controller that shows loading and errors over the video.
 */
abstract class BaseChannelBackPlayFragment : BasePlayBackFragment(), IControlChannelComponent {

    protected var videoPlayer: IVideoPlayerControl? = null
        private set

    protected var channelController: IChannelGestureVideoController? = null
        private set

    protected val calendarPopup by lazy { CalendarPopup(requireActivity()) }

    override val eventAdapter: BaseEventAdapter<PlayBackMessage> = PlayBackEventAdapter()

    /** The tab shows no event filter; the date opens the day chooser; a tapped event plays from its start. */
    override fun initView() {
        super.initView()
        binding.llEventFilter.visibility = View.INVISIBLE
    }

    override fun initClicks() {
        super.initClicks()
        binding.btnSelectDate.debouncedClicks { showCalendarDialog() }
        eventAdapter.debouncedItemClicks { position ->
            eventAdapter.getItem(position)?.startTime?.let { time ->
                onEventClick(time)
                binding.timeRuler.cursorTimeValue = time
                seekTo(time)
            }
        }
    }

    protected abstract fun showCalendarDialog()

    /** Plays the tab's recordings from [time]. */
    protected abstract fun seekTo(time: Long)

    /** Before a tapped event plays. */
    protected open fun onEventClick(time: Long) {}

    override fun attach(videoPlayer: IVideoPlayerControl) {
        this.videoPlayer = videoPlayer
    }

    override fun getComponentView(): View? = null

    override fun setGestureVideoController(controller: IChannelGestureVideoController) {
        channelController = controller
    }

    protected fun isCardPlayback() = videoPlayer?.currentRenderType() == MediaRenderType.CARD

    protected fun isCloudPlayback() = videoPlayer?.currentRenderType() == MediaRenderType.CLOUD
}
