/*
 * Callers set the device, the height cap, the tracks and the click listener, then show the popup.
 * setCruiseTrack asks CruiseInstructionCache about the device stored by setDeviceId, so
 * setDeviceId has to be called first. A successful answer goes to setSelected, and the adapter
 * marks each row whose track index equals selected. Before each showing the content is measured at
 * screen width and held to maxHeight only when it would be taller.
 */
package com.braradex.app.device.activity.play.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braradex.app.device.R
import com.braradex.core.ai.instructions.CruiseInstructionCache
import com.lxj.xpopup.core.BottomPopupView
import com.tange.core.universal.instructions.CruiseInstruction.Track

/**
 * The camera's cruise tracks, the one cruised now marked. A tap reports the track and the index
 * marked (0 none, Short.MIN_VALUE after a failed choice).
 */
class CustomCruisePopup(activity: FragmentActivity) : BottomPopupView(activity) {

    private var deviceId = ""
    private var maxHeight = 0
    private var tracks = listOf<Track>()
    /**
     * Compared with Track.index; stays 0 until the cache answers or a caller sets it.
     */
    private var selected: Short = 0
    private var onItemClick: ((Track, Short) -> Unit)? = null
    private val adapter = TrackAdapter()

    override fun getImplLayoutId() = R.layout.layout_cruise_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(android.R.id.list).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        val content = getChildAt(0)
        // Measured at exactly the screen width with unconstrained height, to get the content's
        // natural height.
        content.measure(MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY),
            MeasureSpec.UNSPECIFIED)
        // A maxHeight of 800 with a measured 1200 gives 800; a measured 600, or a maxHeight of 0,
        // leaves WRAP_CONTENT.
        content.layoutParams.height = if (maxHeight in 1 until content.measuredHeight) maxHeight else LayoutParams.WRAP_CONTENT
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun setMaxHeight(px: Int): CustomCruisePopup = apply { maxHeight = px }

    /** The tracks; the one the camera cruises now is asked and marked. */
    fun setCruiseTrack(tracks: List<Track>): CustomCruisePopup = apply {
        this.tracks = tracks
        // Rows refresh now with the new tracks; the mark may change later, when the cache answers.
        adapter.notifyDataSetChanged()
        // A failed query leaves the previous mark in place.
        CruiseInstructionCache.get(deviceId).current { if (it.success) setSelected(it.data) }
    }

    fun setOnItemClickListener(listener: (Track, Short) -> Unit): CustomCruisePopup = apply { onItemClick = listener }

    fun setSelected(index: Short) {
        selected = index
        adapter.notifyDataSetChanged()
    }

    private inner class TrackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = tracks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_cruise_list_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val track = tracks[position]
            holder.itemView.isSelected = track.index == selected
            holder.itemView.findViewById<TextView>(R.id.text1).text = track.name
            holder.itemView.findViewById<View>(R.id.tv_cruise_state).isVisible = track.index == selected
            // Reports the popup's current selected index, not the tapped track's own index.
            holder.itemView.setOnClickListener { onItemClick?.invoke(track, selected) }
        }
    }
}
