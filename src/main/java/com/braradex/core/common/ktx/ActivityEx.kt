/*
 * Wraps small Android tasks as extension functions: window brightness, a short vibration, centred
 * custom toasts and thumbnail file paths. Each toast inflates a fresh LayoutToastViewBinding,
 * shows or hides its icon, sets the text and shows the root view through a new ToastUtils. The
 * plain functions further down forward to the Context extensions so the same toasts can be called
 * with the context as an argument.
 */
package com.braradex.core.common.ktx

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.braradex.core.common.R
import com.braradex.core.common.databinding.LayoutToastViewBinding
import java.io.File

// brightness is given on a 0..255 scale
fun AppCompatActivity.setLight(brightness: Float) {
    val layoutParams = this.window.attributes
    // Maps 0..255 onto the window's 0..1 range, for example 255 gives 1.0 and 128 gives about
    // 0.502.
    layoutParams.screenBrightness = brightness * (1f / 255f)
    // The attributes object must be assigned back for the window to apply the changed value.
    window.attributes = layoutParams
}

/**
 * Returns the raw window value on the 0..1 scale, not the 0..255 scale setLight takes; a negative
 * value means no override is set.
 */
fun AppCompatActivity.getLight(): Float =
    window.attributes.screenBrightness

/// vibrate
fun Context.vibrate(milliseconds: Long = 200) {
    // VibratorManager exists only from API 31 (S), so older devices fall back to the
    // VIBRATOR_SERVICE Vibrator.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.defaultVibrator
        vibrator.vibrate(milliseconds)
    } else {
        val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(milliseconds)
    }
}

/// Toast 提示
fun Context.showSuccessToast(@StringRes resId: Int) {
    this.showSuccessToast(getString(resId))
}

fun Context.showSuccessToast(message: String) {
    // A new view and ToastUtils are built on every call, so no toast state is shared between
    // calls.
    val bindingLayout = LayoutToastViewBinding.inflate(LayoutInflater.from(this))
    val toastUtils = ToastUtils()
    toastUtils.setGravity(Gravity.CENTER, 0, 0)
    bindingLayout.icon.setImageResource(R.mipmap.ic_toast_success)
    bindingLayout.text1.text = message
    toastUtils.show(bindingLayout.root)
}

fun Context.showNoneToast(message: String) {
    val bindingLayout = LayoutToastViewBinding.inflate(LayoutInflater.from(this))
    val toastUtils = ToastUtils()
    toastUtils.setGravity(Gravity.CENTER, 0, 0)
    // GONE rather than INVISIBLE, so the text takes the icon's space and the toast shows text
    // alone.
    bindingLayout.icon.visibility = View.GONE
    bindingLayout.text1.text = message
    toastUtils.show(bindingLayout.root)
}

fun Context.showNoneToast(@StringRes resId: Int) {
    val bindingLayout = LayoutToastViewBinding.inflate(LayoutInflater.from(this))
    val toastUtils = ToastUtils()
    toastUtils.setGravity(Gravity.CENTER, 0, 0)
    bindingLayout.icon.visibility = View.GONE
    bindingLayout.text1.setText(resId)
    toastUtils.show(bindingLayout.root)
}

fun Context.showFailedToast(@StringRes resId: Int) {
    this.showFailedToast(this.getString(resId))
}

fun Context.showFailedToast(message: String) {
    val bindingLayout = LayoutToastViewBinding.inflate(LayoutInflater.from(this))
    val toastUtils = ToastUtils()
    toastUtils.setGravity(Gravity.CENTER, 0, 0)
    bindingLayout.icon.setImageResource(R.mipmap.ic_toast_failed)
    bindingLayout.text1.text = message
    toastUtils.show(bindingLayout.root)
}

/** The same toasts, called with the context as their first argument (as from a fragment). */
@JvmName("showSuccessToastOf")
fun showSuccessToast(context: Context, @StringRes resId: Int) = context.showSuccessToast(resId)

/**
 * The JvmName values keep these from clashing with the Context extensions, which compile to the
 * same JVM signature (Context, int).
 */
@JvmName("showNoneToastOf")
fun showNoneToast(context: Context, @StringRes resId: Int) = context.showNoneToast(resId)

@JvmName("showFailedToastOf")
fun showFailedToast(context: Context, @StringRes resId: Int) = context.showFailedToast(resId)

//// THUMBNAIL
fun Context.createThumbnailDir(): String {
    // Only builds the path string under filesDir; no directory is made on disk here.
    return this.filesDir.path + File.separator + "thumbnail"
}

fun Context.createThumbnailPath(fileName: String): String {
    // The timestamp follows the name with no separator, so "clip" at 12345 ms gives
    // ".../thumbnail/clip12345.jpg", and repeat calls with one name give different paths.
    return this.createThumbnailDir() + File.separator + fileName + System.currentTimeMillis() + ".jpg"
}
