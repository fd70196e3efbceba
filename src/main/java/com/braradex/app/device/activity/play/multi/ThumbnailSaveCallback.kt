package com.braradex.app.device.activity.play.multi

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.braradex.core.common.ktx.createThumbnailPath
import com.braradex.core.common.utils.AccountPreference
import com.braradex.core.data.result.LatteResult
import java.io.File
import kotlinx.coroutines.CancellableContinuation

internal class ThumbnailSaveCallback(
    private val activity: SharedChannelPlayActivity,
    private val continuation: CancellableContinuation<LatteResult<*>>,
    private val index: Int? = activity.binding.playerView.ptzCameraIndex,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // A null bitmap resumes the awaiting caller with an error.
        if (null == bitmap) {
            LogUtils.e("截屏失败")
            continuation.resumeWith(kotlin.Result.success(LatteResult.Error(-1, "截屏失败")))
            return
        }
        // requireNotNull throws IllegalArgumentException when deviceId is null.
        val thumbnailPath =
            activity.createThumbnailPath(
                requireNotNull(activity.deviceId)
            )
        LogUtils.e("save channel $index Thumbnail path:: $thumbnailPath")
        // The final true recycles the bitmap after saving, so it must not be used afterwards. A
        // file that could not be written is not stored.
        if (!ImageUtils.save(
            bitmap,
            File(thumbnailPath),
            Bitmap.CompressFormat.JPEG,
            true
        )) {
            continuation.resumeWith(kotlin.Result.success(LatteResult.Error(-1, "保存截图失败")))
            return
        }
        // Stored under two keys for the same file: the plain deviceId, and deviceId_channel (e.g.
        // "abc" and "abc_1" for channel 1), the channel being the PTZ one unless given.
        AccountPreference.saveThumbnailPath(
            requireNotNull(activity.deviceId),
            thumbnailPath
        )
        AccountPreference.saveThumbnailPath(
            "${activity.deviceId}_$index",
            thumbnailPath
        )
        continuation.resumeWith(kotlin.Result.success(LatteResult.SuccessNone))
    }
}
