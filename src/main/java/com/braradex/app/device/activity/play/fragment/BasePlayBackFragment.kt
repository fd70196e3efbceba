/*
 * Base for playback fragments. It inflates the playback layout, attaches a subclass-supplied event
 * adapter to a vertical list, and sets up a one-minute-scale time ruler without cursor text. The
 * ruler's scroll states become two hooks: timeRulerScrollStart fires when a drag or fling begins,
 * and timeRulerScrolled gets the cursor time once the ruler settles back to idle. Both hooks do
 * nothing unless overridden. Helpers reach the hosting activity through ICameraPlayView and do
 * nothing when the host does not implement it.
 */
package com.braradex.app.device.activity.play.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braradex.app.device.R
import com.braradex.app.device.databinding.FragmentCamPlayBackBinding
import com.braradex.app.device.databinding.LayoutBackEventItemBinding
import com.braradex.core.common.base.BaseBindingFragment
import com.braradex.core.ui.view.scheduletimeruler.ScaleTimeRulerView
import com.braradex.core.ui.view.scheduletimeruler.TimeRulerView
import com.tange.core.device.facade.DeviceFacade

abstract class BasePlayBackFragment : BaseBindingFragment<FragmentCamPlayBackBinding>() {
    // Latest scroll state reported by the time ruler
    protected var timeRulerScrollState = TimeRulerView.SCROLL_STATE_IDLE
    /**
     * Last drag state seen (dragging or fling), kept until the ruler returns to idle. It is what
     * tells a finished drag apart from other idle events.
     */
    private var lastDragScrollState
            : Int = TimeRulerView.SCROLL_STATE_IDLE

    override fun initView() {
        LogUtils.e(">>>>>>>>>>>>>> initView <<<<<<<<<<<<<< $eventAdapter")
        binding.eventList.layoutManager =
            LinearLayoutManager(requireContext())
        // eventAdapter is read here, so a subclass's override must already return its adapter by
        // the time initView runs.
        binding.eventList.adapter = eventAdapter
        binding.timeRuler.setShowCursorText(false)
        binding.timeRuler.setScaleLevel(ScaleTimeRulerView.Level.LEVEL_UNIT_1_MIN)
        binding.timeRuler.setOnScrollListener(object : TimeRulerView.OnScrollListener {
            override fun onScrollStateChanged(newState: Int) {
                timeRulerScrollState = newState
                // A return to idle after a recorded drag ends that drag. The cursor time is reported
                // once, and the state is reset so later idle events report nothing.
                if (lastDragScrollState != TimeRulerView.SCROLL_STATE_IDLE && newState == TimeRulerView.SCROLL_STATE_IDLE) {
                    //拖动结束
                    lastDragScrollState = TimeRulerView.SCROLL_STATE_IDLE
                    LogUtils.e(">>>>>> 用户有拖动 <<<<<<")
                    timeRulerScrolled(binding.timeRuler.cursorTimeValue)
                } else if ((newState == TimeRulerView.SCROLL_STATE_DRAGGING || newState == TimeRulerView.SCROLL_STATE_FLING) && lastDragScrollState != newState) {
                    LogUtils.e(">>>>>> 用户开始拖动 <<<<<<")
                    lastDragScrollState = newState
                    timeRulerScrollStart()
                }
            }

            override fun onScrolled(dx: Int, dy: Int) {
            }

        })
        binding.invalidArea.setOnClickListener {
            ToastUtils.showShort(R.string.screen_record_tip)
        }
    }

    protected open fun timeRulerScrollStart() {
        //do nothing
    }

    protected open fun timeRulerScrolled(time: Long) {
        //do nothing
    }

    protected abstract val eventAdapter: BaseEventAdapter<*>

    /**
     * Runs the action only when the host activity implements ICameraPlayView; otherwise the action
     * is silently skipped.
     */
    protected fun withCameraView(action: (ICameraPlayView) -> Unit) {
        getCameraPlayView()?.let(action)
    }

    /**
     * requireActivity throws when the fragment is not attached, while a host of another type gives
     * null.
     */
    protected fun getCameraPlayView() = requireActivity() as? ICameraPlayView

    /**
     * block runs only if the host is an ICameraPlayView and its deviceFacade is non-null.
     */
    protected fun withDeviceFacade(block: (DeviceFacade) -> Unit) = withCameraView {
        it.deviceFacade?.let(block)
    }

    protected fun currentPlayMode() = (requireActivity() as? ICameraPlayView)?.currentPlayMode()

    abstract class BaseEventAdapter<T> :
        BaseQuickAdapter<T, BaseEventAdapter.EventVH>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            EventVH(
                LayoutBackEventItemBinding.inflate(LayoutInflater.from(context), parent, false)
            )

        override fun onBindViewHolder(holder: EventVH, position: Int, item: T?) {
            // Hides the divider on the last row only. With three items, positions 0 and 1 show it
            // and position 2 hides it. Subclasses that override this should call super to keep
            // that behaviour.
            holder.binding.line.isVisible = position != itemCount - 1
        }

        class EventVH(val binding: LayoutBackEventItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCamPlayBackBinding {
        return FragmentCamPlayBackBinding.inflate(inflater, container, false)
    }
}
