package com.braradex.core.common.utils

import android.content.Context
import androidx.annotation.StringRes
import com.braradex.core.common.R
import com.lxj.xpopup.XPopup

/**
 * Explains why a permission is needed before the system is asked for it: confirming calls back
 * true, cancelling false.
 */
private fun XPopup.Builder.showPermissionExplanation(context: Context, @StringRes tip: Int, callback: (Boolean) -> Unit) {
    asConfirm(context.getString(R.string.need_permission_title), context.getString(tip), { callback(true) }, { callback(false) }).show()
}

/** Before asking for location to find a new camera. */
fun XPopup.Builder.showLocationPermissionByBind(context: Context, callback: (Boolean) -> Unit) =
    showPermissionExplanation(context, R.string.location_permission_bind_tip, callback)

/** Before asking for the camera to scan a camera's code. */
fun showCameraPermissionByBind(builder: XPopup.Builder, context: Context, callback: (Boolean) -> Unit) =
    builder.showPermissionExplanation(context, R.string.camera_permission_bind_tip, callback)

/** Before asking for the microphone on the live page. */
fun XPopup.Builder.showLiveAudioPermission(context: Context, callback: (Boolean) -> Unit) =
    showPermissionExplanation(context, R.string.live_audio_permission_tip, callback)

/** Before asking for storage to save screenshots and recordings on the live page. */
fun XPopup.Builder.showStoragePermissionByPlay(context: Context, callback: (Boolean) -> Unit) =
    showPermissionExplanation(context, R.string.storage_permission_record_tip, callback)
