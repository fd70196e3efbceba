/*
 * When invoked, asks the activity's cloud view model to replay.
 */
package com.braradex.app.device.activity.play.multi

internal class CloudReplayAction(
    private val activity: SharedChannelPlayActivity,
) : () -> Unit {
    override fun invoke() {
        activity.cloudVM.replay()
    }
}
