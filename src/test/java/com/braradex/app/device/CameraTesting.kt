package com.braradex.app.device

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tange.core.initialization.SeedCloud
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Gives the camera stand-in this seed (JSON text) from its next request on. */
fun useSeed(json: String) {
    val file = File.createTempFile("seed", ".json").apply { writeText(json) }
    System.setProperty(SeedCloud.SEED_PROPERTY, file.path)
    SeedCloud.reset()
}

fun seedOf(resource: String): String = Thread.currentThread().contextClassLoader!!.getResource(resource).readText()

/** The stand-in's camera and its current values. */
fun camera(deviceId: String): JSONObject? = SeedCloud.get().camera(deviceId)

fun values(deviceId: String): JSONObject = SeedCloud.values(camera(deviceId)!!)

/** Idles the main looper (where the camera answers) until [done] holds; the app's work runs on IO. */
fun waitUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(10)
    }
}

/** Builds the screen the app last started, with the intent it sent. */
@Suppress("UNCHECKED_CAST")
fun <A : Activity> startedScreen(): A {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()
}

/** The texts shown in and under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the toasts shown so far, the latest last. */
fun shownToasts(): List<String?> =
    shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { toast -> toast.view?.let { texts(it).joinToString(" ") } }

fun lastToast(): String? = shownToasts().lastOrNull()

/** The shown text view under [root] with this [text], or null. */
fun shownText(root: View, text: String): View? {
    if (!root.isShown) return null
    if ((root as? TextView)?.text?.toString() == text) return root
    return (root as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownText(group.getChildAt(it), text) } }
}

/** A tap on the shown [text] under [root]: on the clickable view that holds it. */
fun tapText(root: View, text: String) {
    var view = shownText(root, text) ?: error("no \"$text\" shown")
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}
