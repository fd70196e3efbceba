/*
 * Drives the bound-device list screen with Robolectric and checks both what it shows and the
 * DeviceEntity rows it stores. Each test seeds SeedCloud from a JSON file and builds the activity.
 * It then polls with waitUntil, which idles the main looper while background work writes rows,
 * until the adapter count and the stored rows agree. The first test walks paging, a refresh
 * against a second seed and switching a closed camera on; the second checks that a refresh reads a
 * camera's switch again.
 */
package com.braradex.app.device.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braradex.app.device.R
import com.braradex.core.common.utils.AccountPreference
import androidx.room.Room
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.LatteDatabase
import com.braradex.core.data.database.model.DeviceEntity
import com.tange.core.initialization.SeedCloud
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device list through the real activity, view model, camera stand-in and database. */
@RunWith(RobolectricTestRunner::class)
class DeviceBoundListActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the Room database on the file latte.db is built on first use; rows() reads the
     * stored device rows through it.
     */
    private val dao by lazy { DaoWrapper(Room.databaseBuilder(app, LatteDatabase::class.java, "latte.db").build()).deviceDao }

    /**
     * Points SeedCloud at a file under src/test/resources/seeds, resolved from the working
     * directory, and resets it so the next request reads that file; a refresh after a new seed
     * sees the new list.
     */
    private fun seed(name: String) {
        System.setProperty(SeedCloud.SEED_PROPERTY, File("src/test/resources/seeds/$name").absolutePath)
        SeedCloud.reset()
    }

    @Before
    fun start() = seed("device-list.json")

    /**
     * Real PNG bytes of a 2 by 2 bitmap, written into the snapshot files so they hold a decodable
     * image.
     */
    private val PNG = java.io.ByteArrayOutputStream().also {
        android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Runs on Dispatchers.IO because Room rejects queries on the main thread unless told
     * otherwise; the rows are those of the account named in AccountPreference.
     */
    private fun rows(): List<DeviceEntity> = runBlocking(Dispatchers.IO) { dao.getDeviceList(AccountPreference.accountName) }

    /**
     * Polls every 20 ms for at most 10 s, idling the main looper each round so posted UI work
     * runs. It idles once more after the condition holds so the views catch up with the last
     * change.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pullToRefresh(activity: DeviceBoundListActivity) =
        activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.smart_refresh).let {
            // SwipeRefreshLayout keeps the listener the activity set in a private field; calling
            // onRefresh on it directly runs the same refresh a swipe would.
            val field = it.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
            (field.get(it) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }

    @Test
    fun listsPagesRefreshesAndOpensCameras() {
        // a snapshot saved on the phone after the cloud's (its name carries the time) wins
        val local = File(app.filesDir, "CAM01${1700000001000}.jpg").apply { writeBytes(PNG) }
        AccountPreference.saveThumbnailPath("CAM01", local.path)
        // CAM05 gets a saved snapshot too, yet the assertion below expects the cloud's URL for it,
        // so a saved path alone does not win.
        AccountPreference.saveThumbnailPath("CAM05", File(app.filesDir, "CAM05${1700000001000}.jpg").apply { writeBytes(PNG) }.path)
        val activity = Robolectric.buildActivity(DeviceBoundListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.bond_list)
        // Ten items is the first page; waiting for CAM03's stored isOpen to be false as well lets
        // the switch values land before the assertions.
        waitUntil { list.adapter?.itemCount == 10 && rows().find { it.deviceId == "CAM03" }?.isOpen == false }
        val byId = rows().associateBy { it.deviceId }
        assertEquals(listOf(false, true), listOf(byId["CAM02"]!!.online, byId["CAM01"]!!.online))
        assertEquals(true, byId["CAM04"]!!.isFlow4GExpired())
        assertEquals(listOf(local.path, "https://example.invalid/CAM05.jpg"), listOf(byId["CAM01"]!!.thumbnail, byId["CAM05"]!!.thumbnail))
        assertEquals(listOf(1, 2, 3), listOf("CAM01", "CAM05", "CAM06").map { byId[it]!!.channelCount })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_more).visibility)

        // The more button loads the next page, 12 items in all, and is hidden afterwards.
        activity.findViewById<View>(R.id.btn_more).performClick()
        waitUntil { list.adapter?.itemCount == 12 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_more).visibility)

        // a refresh keeps the first page only and drops what the cloud no longer lists
        seed("device-list-removed.json")
        pullToRefresh(activity)
        waitUntil { rows().none { it.deviceId == "CAM02" } && list.adapter?.itemCount == 10 }
        assertEquals(null, rows().find { it.deviceId == "CAM12" })

        // the closed camera's card turns it on through the camera
        waitUntil { rows().find { it.deviceId == "CAM03" }?.isOpen == false }
        // Scrolling makes the list bind a view holder for position 1, the card whose open button
        // must switch CAM03 on.
        list.scrollToPosition(1)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_open).performClick()
        waitUntil { rows().find { it.deviceId == "CAM03" }?.isOpen == true }
    }

    @Test
    fun eachRefreshPreloadsTheOnlineCamerasAgain() {
        val activity = Robolectric.buildActivity(DeviceBoundListActivity::class.java).setup().get()
        waitUntil { rows().size == 10 && rows().find { it.deviceId == "CAM03" }?.isOpen == false }
        // the camera is switched on elsewhere; a refresh connects to it again and reads its switch
        SeedCloud.put(SeedCloud.values(SeedCloud.get().camera("CAM03")), "device_switch", true)
        pullToRefresh(activity)
        waitUntil { rows().find { it.deviceId == "CAM03" }?.isOpen == true }
    }
}
