package com.braradex.core.ui.view.scheduletimeruler

import java.text.SimpleDateFormat
import java.util.Locale

/** Date and time down to the second, fit for a file name: 20240131_235959. */
fun getSimpleDateFormat5(): SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
