package com.braradex.app.device.activity.binding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.tange.core.initialization.SeedCloud
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The host's part in the binding tests: the camera stand-in's seed, the clock, the screens. */
internal object BindingHost {
    val app get() = RuntimeEnvironment.getApplication()

    /** Seeds the camera stand-in; the prompt sounds' service binds for real. */
    fun seed(json: String) {
        System.setProperty("robolectric.bindRealServices", "true")
        val file = File.createTempFile("seed", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(SeedCloud.SEED_PROPERTY, file.path)
        SeedCloud.reset()
    }

    fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T =
        open(Intent(app, cls).apply { extras.forEach { (k, v) -> putExtra(k, v) } }, cls)

    fun <T : Activity> open(intent: Intent, cls: Class<T>): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Runs the main looper, and lets the view models' IO work run, until [done] holds (10 s at most). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The screen the app opens next. */
    fun nextScreen(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Advances the main looper's clock. */
    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
