/*
 * Checks the preset list screen for camera PTZ01, with cloud state from seeds/presets.json. The
 * test confirms the rows it shows, turns the camera to a preset, moves the watch point and deletes
 * a preset, and checks each against the seeded camera. Before rows are awaited, a PTZ capability
 * attribute is inserted into the screen's own database, as the live page would have stored it. A
 * Counts subscriber on the default EventBus records PresetCountEvent counts, which are checked
 * once the screen is destroyed.
 */
package com.braradex.app.device.activity.play

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.braradex.app.device.R
import com.braradex.app.device.camera
import com.braradex.app.device.event.PresetCountEvent
import com.braradex.app.device.seedOf
import com.braradex.app.device.useSeed
import com.braradex.app.device.values
import com.braradex.app.device.waitUntil
import com.braradex.core.data.database.model.DeviceAttributeEntity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PSPListActivityTest {

    /**
     * Collects every posted PresetCountEvent count in posting order. It is registered before the
     * screen starts and must be unregistered at the end, or it stays on the default bus.
     */
    class Counts {
        val posted = mutableListOf<Int>()

        @Subscribe
        fun on(event: PresetCountEvent) {
            posted += event.count
        }
    }

    /**
     * Casts the laid-out row at that adapter position to its holder type. The view holder is null
     * until the row is laid out, so only call this after a waitUntil.
     */
    private fun PSPListActivity.item(position: Int) =
        (binding.list.findViewHolderForAdapterPosition(position) as PSPListActivity.PSPItemAdapter.PVH).binding

    /**
     * Reads the text1 label of each laid-out row in child order. For example, three presets give
     * listOf("1", "2", "3").
     */
    private fun PSPListActivity.shown(): List<String> =
        (0 until binding.list.childCount).map { (binding.list.getChildAt(it).findViewById<TextView>(R.id.text1)).text.toString() }

    /**
     * Preset indexes in the seeded camera's presets array, in array order.
     */
    private fun presets() = camera("PTZ01")!!.getJSONArray("presets").let { a -> (0 until a.length()).map { a.getJSONObject(it).getInt("index") } }

    @Test
    fun listTurnsToAPresetSetsTheWatchPointAndDeletes() {
        useSeed(seedOf("seeds/presets.json"))
        val counts = Counts().also { EventBus.getDefault().register(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PSPListActivity::class.java).putExtra("deviceId", "PTZ01")
        val controller = Robolectric.buildActivity(PSPListActivity::class.java, intent).setup()
        val screen = controller.get()
        // The live page that opens the list has read the camera's capabilities.
        runBlocking {
            screen.daoWrapper.deviceAttributeDao.insert(DeviceAttributeEntity.fromCamera("PTZ01", mapOf("supportPTZ" to "Cruise,preset,watchpos")))
        }
        // With the capability stored, the list shows presets 1 to 3, and row 1 (preset 2) carries
        // the watch-point marker while row 0 does not.
        waitUntil { screen.shown() == listOf("1", "2", "3") && screen.item(1).tvWatchPoint.isVisible }
        assertFalse(screen.item(0).tvWatchPoint.isVisible)

        // A BY_POSITION preset is turned to with its stored coordinate.
        screen.item(2).root.performClick()
        // Row 2 is a BY_POSITION preset, so tapping it must move the camera's ptz to its stored x
        // 10.0, y -10.0.
        waitUntil { camera("PTZ01")!!.getJSONObject("ptz").let { it.getDouble("x") == 10.0 && it.getDouble("y") == -10.0 } }

        screen.item(1).btnMore.performClick()
        val watch = screen.findViewById<TextView>(R.id.btn_watch_point)
        assertEquals("Remove watch point", watch.text.toString())
        watch.performClick()
        // Removing the watch point stores -1 in watch_point. Setting it on row 2 then stores that
        // preset's index, 3, and moves the marker there.
        waitUntil { values("PTZ01").getInt("watch_point") == -1 && !screen.item(1).tvWatchPoint.isVisible }
        screen.item(2).btnMore.performClick()
        screen.findViewById<View>(R.id.btn_watch_point).performClick()
        waitUntil { values("PTZ01").getInt("watch_point") == 3 && screen.item(2).tvWatchPoint.isVisible }

        // Deleting the watch point's preset asks first and clears the watch point.
        screen.binding.titleBar.rightView.performClick()
        // Row 2 holds the watch point, so this delete goes through the confirm dialog. It leaves
        // presets 1 and 2 and clears watch_point back to -1.
        screen.item(2).btnDelete.performClick()
        screen.findViewById<View>(com.veltezo.zhsl.app.R.id.tv_confirm).performClick()
        waitUntil { screen.shown() == listOf("1", "2") }
        assertEquals(listOf(1, 2), presets())
        assertEquals(-1, values("PTZ01").getInt("watch_point"))

        controller.pause().stop().destroy()
        // By destroy exactly one count has been posted, 2, matching the presets left after the
        // delete.
        assertEquals(listOf(2), counts.posted)
        EventBus.getDefault().unregister(counts)
    }
}
