/*
 * When invoked, resumes the player view, but only while the activity's isOnPause flag is false.
 */
package com.braradex.app.device.activity.play

internal class PlayerResumeAction(
    private val activity: CameraPlayActivity,
) : () -> Unit {
    override fun invoke() {
        if (!activity.isOnPause) {
            activity.binding.playerView.onResume()
        }
    }
}
