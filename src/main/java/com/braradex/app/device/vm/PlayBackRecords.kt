package com.braradex.app.device.vm

import com.braradex.core.data.result.LatteResult
import com.braradex.core.ui.view.scheduletimeruler.model.TimeSlot
import com.tange.core.media.source.impl.RecordPlayback
import com.tange.core.media.source.impl.StorageRecord
import kotlinx.coroutines.suspendCancellableCoroutine
import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.utils.resumeSafe
import androidx.core.util.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Something a recording holds, listed under the ruler; a tap plays from [startTime]. */
data class PlayBackMessage(val startTime: Long?, val type: String)

/** A day's recordings on the ruler and the events they hold, in time order. */
class DayRecords(val slots: List<TimeSlot>, val messages: List<PlayBackMessage>)

/** The recordings of [date]'s day (the phone's calendar day) from a card or the cloud. */
suspend fun RecordPlayback.queryDay(date: Date): LatteResult<DayRecords> {
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date)
    val result = suspendCancellableCoroutine<LatteResult<List<StorageRecord>>> { continuation ->
        queryRecords(day, Consumer { continuation.resumeSafe(it.asResult()) })
    }
    return when (result) {
        is LatteResult.Success -> LatteResult.Success(DayRecords(
            result.data.map { TimeSlot(it.start, it.end) },
            result.data.flatMap { it.events }.sortedBy { it.time }.map { PlayBackMessage(it.time, it.type) }
        ))
        is LatteResult.Error -> result
        else -> LatteResult.Success(DayRecords(listOf(), listOf()))
    }
}

/**
 * Where playback starts for a wish to play from [time]: that time inside a recording, else the
 * start of the next recording; null after the last one.
 */
fun List<TimeSlot>.playTimeFor(time: Long): Long? {
    val slot = firstOrNull { time < it.endTime } ?: return null
    return maxOf(time, slot.startTime)
}
