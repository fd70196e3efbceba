package com.veltezo.zhsl.app.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tange.core.initialization.SeedCloud
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.veltezo.zhsl.app.wxapi.weChatResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start (README): boots the application from the manifest, opens a screen, prints what it
 * shows and saves a PNG of it; the steps in the system property "start.args" drive it. Run by
 * start.sh, outside the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h3200dp")
class Start {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Open screens, oldest first; the last one is the top screen.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()
    /**
     * Screens paused and stopped because another screen opened over them; settle restarts them
     * when they come back to the top and only destroys them when they finish.
     */
    private val stopped = HashSet<ActivityController<out Activity>>()
    /**
     * Counts the PNGs written, giving screen-1.png, screen-2.png and so on.
     */
    private var shot = 0
    /**
     * These three counters hold how many toasts, played sounds and router log lines have already
     * been printed, so each settle prints only the new ones.
     */
    private var toasts = 0
    private var sounds = 0
    private var routes = 0
    /**
     * The last ACTION_PICK intent the app sent; it waits here until a --pick step answers it.
     */
    private var picked: Intent? = null
    private lateinit var played: List<String>

    @Test
    fun run() {
        // Framework logs go to stdout only when "start.log" is set.
        ShadowLog.stream = if (System.getProperty("start.log") != null) System.out else null
        // Registering lets onEvent print every event posted on the default bus.
        EventBus.getDefault().register(this)
        // The assets are indexed before any screen can start media, so every asset played is
        // recorded.
        played = hostMedia(app)
        println("== application ${app.javaClass.name} started")
        val args = ArrayDeque((System.getProperty("start.args") ?: "").split('\u0001').filter { it.isNotEmpty() })
        var opened = false
        while (args.isNotEmpty()) {
            val arg = args.removeFirst()
            // The first step that neither opens a screen nor sets up the phone opens the launcher
            // first. For example, with "--click" then "ok" as the first step, the launcher opens
            // and settles before the click.
            if (!opened && arg !in SCREEN && arg !in PHONE) {
                launcher()?.let { open(it) }
                settle("start")
            }
            // Phone steps leave opened false, so a launcher can still open after them.
            if (arg !in PHONE) opened = true
            when (arg) {
                "--activity" -> open(Intent(app, Class.forName(args.removeFirst())).putExtras(extras(args)))
                "--route" -> route(args.removeFirst(), extras(args))
                "--none" -> Unit
                "--click" -> click(args.removeFirst())
                "--click-item" -> args.removeFirst().split('=', limit = 2).let { (id, position) ->
                    (find(id) as RecyclerView).findViewHolderForAdapterPosition(position.toInt())!!.itemView.performClick()
                }
                "--tap" -> args.removeFirst().let { text -> (tapTarget(top()!!.get().window.decorView, text) ?: error("no \"$text\" on screen")).performClick() }
                "--pick" -> pick(File(args.removeFirst()))
                "--grant" -> Phone.grant(app, args.removeFirst())
                "--bluetooth" -> Phone.bluetooth(app, args.removeFirst() == "on", announce = top() != null)
                "--location" -> Phone.location(app, args.removeFirst() == "on", announce = top() != null)
                "--wifi" -> Phone.wifi(app, args.removeFirst(), announce = top() != null)
                "--type" -> args.removeFirst().split('=', limit = 2).let { (id, text) -> (find(id) as EditText).setText(text) }
                "--drag" -> args.removeFirst().split('=', limit = 2).let { (id, dx) -> drag(find(id), dx.toFloat()) }
                "--touch" -> args.removeFirst().split('=', limit = 2).let { (id, at) -> touch(find(id), at.split(',').map(String::toFloat)) }
                "--camera" -> SeedCloud.get().camera(args.removeFirst())?.let { camera ->
                    println("camera ${camera.optString("deviceId")}: " + listOf("ptz", "presets", "cruise").joinToString(", ") { "$it ${camera.opt(it)}" })
                }
                "--seek" -> args.removeFirst().split('=', limit = 2).let { (id, value) -> (find(id) as SeekBar).progress = value.toInt() }
                "--back" -> top()?.get()?.onBackPressed()
                "--post" -> EventBus.getDefault().post(Class.forName(args.removeFirst()).getField("INSTANCE").get(null))
                "--pull" -> pull(find(args.removeFirst()) as SwipeRefreshLayout)
                "--reseed" -> {
                    System.setProperty(SeedCloud.SEED_PROPERTY, File(args.removeFirst()).absolutePath)
                    SeedCloud.reset()
                }
                "--wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(args.removeFirst().toLong()))
                "--wx-auth" -> wxResponse(SendAuth.Resp().apply { code = args.removeFirst() })
                "--wx-auth-error" -> wxResponse(SendAuth.Resp().apply { errCode = args.removeFirst().toInt() })
                "--wx-pay-mini" -> wxResponse(WXLaunchMiniProgram.Resp().apply { extMsg = args.removeFirst() }, "WXPayEntryActivity")
                else -> throw IllegalArgumentException("unknown option $arg")
            }
            // A phone step taken before any screen is open has nothing to show, so no settle runs.
            if (arg !in PHONE || top() != null) settle(arg)
        }
        // If no step opened a screen (only phone steps, or none at all), the launcher opens now.
        if (!opened) {
            launcher()?.let { open(it) }
            settle("start")
        }
    }

    /**
     * With EventBus's default event inheritance, a subscriber of Any receives every posted event.
     */
    @Subscribe
    fun onEvent(event: Any) {
        println("event posted: $event")
    }

    /**
     * Takes every "--extra key=value" that follows the step. "true" or "false" becomes a Boolean,
     * an integer text an Int, and anything else a String; "count=7" gives an Int 7 and "name=7a" a
     * String. A value without '=' makes the destructuring throw.
     */
    private fun extras(args: ArrayDeque<String>): Bundle = Bundle().apply {
        while (args.firstOrNull() == "--extra") {
            args.removeFirst()
            val (key, value) = args.removeFirst().split('=', limit = 2)
            when (value) {
                "true", "false" -> putBoolean(key, value.toBoolean())
                else -> value.toIntOrNull()?.let { putInt(key, it) } ?: putString(key, value)
            }
        }
    }

    /**
     * Null when the package has no launcher activity; then nothing opens.
     */
    private fun launcher(): Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)

    private fun route(path: String, extras: Bundle) {
        val postcard = ARouter.getInstance().build(path)
        // The step's extras are copied into the postcard before it navigates.
        postcard.extras.putAll(extras)
        postcard.navigation()
    }

    private fun open(intent: Intent) {
        // A screen class missing from this build is reported and skipped rather than failing the
        // run.
        val cls = runCatching { Class.forName(intent.component!!.className) }.getOrNull()
            ?: return println("== screen ${intent.component!!.className} is not in this build")
        println("== screen opened: ${cls.name} ${describe(intent.extras)}")
        // The screen below pauses, and stops once the new one shows, as on a phone.
        val below = top()?.takeIf { it !in stopped }
        below?.pause()
        // setup() takes the new activity through create, start and resume and makes it visible.
        screens += Robolectric.buildActivity(cls.asSubclass(Activity::class.java), intent).setup()
        below?.stop()?.let { stopped += it }
    }

    private fun top(): ActivityController<out Activity>? = screens.lastOrNull()

    /** The first view shown with that id (popups and list items included); a hidden one only if none is shown. */
    private fun find(id: String): View {
        // The app's own ids are looked up first, then the platform's android ids.
        val res = app.resources.getIdentifier(id, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(id, "id", "android")
        require(res != 0) { "no id $id" }
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view.id == res) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(top()!!.get().window.decorView)
        // A shown view wins over an earlier hidden one with the same id.
        return found.firstOrNull { it.isShown } ?: found.firstOrNull() ?: error("no view $id on screen")
    }

    /** The pull-to-refresh gesture: the layout shows it is refreshing and tells its listener. */
    private fun pull(layout: SwipeRefreshLayout) {
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection; without a listener only the spinner shows.
        layout.isRefreshing = true
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener?)?.onRefresh()
    }

    private fun click(id: String) {
        var view = find(id)
        // An <include> gives its id to the included root: the tap lands on the view inside.
        while (!view.isClickable && view is ViewGroup) {
            // It moves to the first child that holds a view with the same id and takes that view,
            // stopping once it reaches a clickable view or finds none.
            view = (0 until view.childCount).map(view::getChildAt).firstOrNull { it.findViewById<View>(view.id) != null }?.findViewById(view.id) ?: break
        }
        view.performClick()
    }

    /** The clickable view showing this text, or a clickable view around it. */
    private fun tapTarget(view: View, text: String): View? {
        // Views that are invisible or gone, with everything under them, cannot be tapped.
        if (view.visibility != View.VISIBLE) return null
        // Children are searched last to first, so the view drawn on top wins when several show the
        // same text.
        if (view is ViewGroup) (view.childCount - 1 downTo 0).forEach { i -> tapTarget(view.getChildAt(i), text)?.let { return it } }
        if ((view as? TextView)?.text?.toString() != text) return null
        var target: View = view
        // It walks up the parents until one is clickable; if it reaches the window root without
        // one, it taps the text view itself.
        while (!target.isClickable) target = target.parent as? View ?: return view
        return target
    }

    /** A finger put on the view's middle, moved [dx] pixels sideways slowly (no fling) and lifted. */
    private fun drag(view: View, dx: Float) {
        val x = view.width / 2f
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Four events 1 s apart: down at 0, moves at dx/2 and dx, and up at dx. With dx = 200 on a
        // 400 px view, x goes 200, 300, 400, 400, and the slow pace keeps the velocity low. A
        // negative dx drags left.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx / 2, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx)
            .forEachIndexed { i, (action, moved) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000L, action, x + moved, y, 0)) }
    }

    /** A finger put on the view at ([fx], [fy]) of its size, held [seconds] (the clock runs) and lifted. */
    private fun touch(view: View, at: List<Float>) {
        // Takes fractions of the view's size: "0.5,0.25,2" presses at half the width and a quarter
        // of the height and holds for 2 s. Without a third value, the release follows at once.
        val (x, y) = view.width * at[0] to view.height * at[1]
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Running the looper moves the clock forward, so the up event's time falls after the hold
        // and timed callbacks such as long presses can fire.
        at.getOrNull(2)?.let { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((it * 1000).toLong())) }
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The gallery the app opened hands back this image file. */
    private fun pick(file: File) {
        // A picker must first have been seen by settle; the request is cleared so each picker is
        // answered once.
        val request = picked ?: error("no picker open")
        picked = null
        // The result goes to the top screen as the answer to the request it sent, with the file's
        // URI as its data.
        shadowOf(top()!!.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
    }

    private fun wxResponse(resp: BaseResp, entry: String = "WXEntryActivity") {
        println("== WeChat sends ${resp.javaClass.simpleName} errCode=${resp.errCode} type=${resp.type}")
        // weChatResponse turns the response into an intent for the entry activity, which is opened
        // like any screen.
        open(weChatResponse(app, resp, entry))
    }

    /** Idles the main looper, follows screens the app opened, prints the top screen. */
    private fun settle(step: String) {
        idle()
        while (true) {
            // nextStartedActivity takes intents off the queue one by one. An intent without a
            // component is only printed, and an ACTION_PICK one is kept for --pick.
            val next = shadowOf(app).nextStartedActivity ?: break
            val component = next.component
            if (component == null) {
                println("== intent sent: $next ${describe(next.extras)}")
                if (next.action == Intent.ACTION_PICK) picked = next
                continue
            }
            open(next)
            // A newly opened screen may start others, so the queue is drained again after each
            // one.
            idle()
        }
        val wasTop = top()
        // Screens that are finishing leave the stack. A stopped one only needs destroying; any
        // other goes through pause, stop and destroy.
        screens.removeAll { screen -> screen.get().isFinishing.also { done ->
            if (done) println("== screen finished: ${screen.get().javaClass.name}").also {
                if (stopped.remove(screen)) screen.destroy() else screen.pause().stop().destroy()
            }
        } }
        // The screen that comes back to the top starts and resumes again.
        top()?.takeIf { it != wasTop && stopped.remove(it) }?.let { it.restart().resume(); idle() }
        // shownToasts holds every toast since start, so only those past the printed count are new.
        // A toast with a view prints that view's texts; one without a view prints the latest
        // toast's text.
        val shown = shadowOf(app).shownToasts
        if (shown.size > toasts) {
            println("toasts: " + shown.drop(toasts).joinToString(" | ") { toast ->
                toast.view?.let { texts(it) } ?: ShadowToast.getTextOfLatestToast().toString()
            })
            toasts = shown.size
        }
        played.drop(sounds).forEach { println("sound played: $it") }
        ShadowLog.getLogsForTag(ARouter.TAG).drop(routes).forEach { println("router: ${it.msg}") }
        routes = ShadowLog.getLogsForTag(ARouter.TAG).size
        // The counters are updated only after printing, so the next settle skips what was printed
        // here.
        sounds = played.size
        println("---- after $step")
        val activity = top()?.get() ?: return println("(no screen)")
        println("screen ${activity.javaClass.name}")
        print(activity.window.decorView, 1)
        // Pictures go to target/start, numbered by settle, counting only the settles that had a
        // screen.
        val file = File("target/start/screen-${++shot}.png")
        file.parentFile.mkdirs()
        val root = activity.window.decorView
        // No PNG is written while the window has not been laid out to a size.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${file.absolutePath}")
        }
    }

    /** Runs the main looper until the app's background work has settled (5 s at most). */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val end = System.currentTimeMillis() + 5000
        while (quiet < 10 && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(100)
            quiet = if (looper.isIdle) quiet + 1 else 0
        }
    }

    private fun print(view: View, depth: Int) {
        // A gone view and everything under it are left out.
        if (view.visibility == View.GONE) return
        // Views without an id (NO_ID is -1) or with ids that have no resource name print no #name.
        val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Text views show their text; other views show their content description, except image
        // views.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: view.contentDescription?.takeIf { it.isNotEmpty() && view !is ImageView }
        // Only views with a name or text get a line, but their children are still visited, so
        // indentation follows the true depth at two spaces per level.
        if (id != null || text != null) {
            val parts = mutableListOf(view.javaClass.simpleName)
            id?.let { parts += "#$it" }
            text?.let { parts += "\"$it\"" }
            if (view is Checkable) parts += if (view.isChecked) "checked" else "unchecked"
            if (view.isSelected && view !is Checkable) parts += "selected"
            if (!view.isEnabled) parts += "disabled"
            if (view.visibility == View.INVISIBLE) parts += "invisible"
            println("  ".repeat(depth) + parts.joinToString(" "))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    /**
     * Joins every text in a toast's view with spaces; non-text views add nothing.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }.trim()
        else -> ""
    }

    /**
     * Keys starting with "_" are left out; a missing bundle prints as "{}".
     */
    private fun describe(extras: Bundle?): String =
        extras?.keySet()?.filter { !it.startsWith("_") }?.joinToString(", ", "{", "}") { "$it=${extras.get(it)}" } ?: "{}"

    private companion object {
        /**
         * These steps open a screen themselves, so the launcher is not opened before them.
         */
        val SCREEN = setOf("--activity", "--route", "--none")
        /** Steps that set the phone up: they may come before the screen. */
        val PHONE = setOf("--grant", "--bluetooth", "--location", "--wifi")
    }
}
