package com.braradex.core.ui.view.scheduletimeruler

import java.text.SimpleDateFormat
import java.util.Locale

/** Date and time down to the second, fit for a file name: 20240131_235959. */
fun getSimpleDateFormatYMDHMS(): SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

/** Time of day to the second: 23:59:59. */
val simpleDateFormatHMS: SimpleDateFormat get() = SimpleDateFormat("HH:mm:ss", Locale.US)

/** Month and day: 01-31. */
val simpleDateFormatMD: SimpleDateFormat get() = SimpleDateFormat("MM-dd", Locale.US)

/** Time of day to the minute: 23:59. */
val simpleDateFormatHM: SimpleDateFormat get() = SimpleDateFormat("HH:mm", Locale.US)
