package com.braradex.app.device.activity.play.fragment

import com.braradex.app.device.vm.PlayBackMessage
import com.braradex.core.ui.view.scheduletimeruler.simpleDateFormatHMS

/** The day's events under the ruler: the time and what happened. */
class PlayBackEventAdapter : BasePlayBackFragment.BaseEventAdapter<PlayBackMessage>() {
    override fun onBindViewHolder(holder: EventVH, position: Int, item: PlayBackMessage?) {
        super.onBindViewHolder(holder, position, item)
        holder.binding.text1.text = item?.let { "${it.startTime?.let(simpleDateFormatHMS::format)}  ${it.type}" }
    }
}
