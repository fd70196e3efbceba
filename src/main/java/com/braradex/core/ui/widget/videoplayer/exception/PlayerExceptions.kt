package com.braradex.core.ui.widget.videoplayer.exception

/** The camera is offline. */
class DeviceOfflineException : Exception("device offline")

/** The camera is switched off. */
class DeviceCloseException : Exception("device closed")

/** A control needs video that plays. */
class ControlVideoNoPlayException : Exception("video not playing")

/** The chosen day has no recording. */
class BackPlayNoDataException(message: String) : Exception(message)

/** The camera has no SD card. */
class BackPlayNoSDCardException(message: String) : Exception(message)

/** No recording found at the time asked for. */
class BackPlayNotFindRecord4List(message: String) : Exception(message)
