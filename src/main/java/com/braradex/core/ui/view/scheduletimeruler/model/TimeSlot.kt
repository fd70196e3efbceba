package com.braradex.core.ui.view.scheduletimeruler.model

import java.util.Calendar
import java.util.Date

/** A span of recorded time on the ruler, in milliseconds since 1970. */
data class TimeSlot(val startTime: Long, val endTime: Long)

/**
 * This date's day at the given time of day, in the phone's time zone. Values past the day roll
 * over: hour 24 is the next midnight.
 */
fun Date.toDayTime(hour: Int, minute: Int, second: Int): Long = Calendar.getInstance().apply {
    time = this@toDayTime
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, second)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis
