package com.braradex.app.device.view.videocontroller

/** What the player's controls ask of the screen. */
interface OnControlActionListener {
    /** The quality list was opened. */
    fun onShowQuality()

    /**
     * Checks the permission for [type] ("AUDIO", "STORAGE" or "IMAGE"), asking for it when
     * missing; [action] gets true only right after it was granted on asking, false when it was
     * held already or was refused.
     */
    fun onPermissionCheck(type: String, action: (Boolean) -> Unit)
}
