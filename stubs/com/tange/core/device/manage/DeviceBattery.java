// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the battery of battery cameras.
package com.tange.core.device.manage;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceBattery {
    /** Charge in percent. */
    public final Integer qoe;
    public final Boolean low;
    public final Boolean charging;

    public DeviceBattery(Integer qoe, Boolean low, Boolean charging) {
        this.qoe = qoe;
        this.low = low;
        this.charging = charging;
    }

    /** The seed's "battery" {level, low, charging} of each of these cameras that has one, by id. */
    public static void query(List<String> deviceIds, Consumer<Resp<Map<String, DeviceBattery>>> callback) {
        SeedCloud.answer(callback, () -> {
            Map<String, DeviceBattery> batteries = new LinkedHashMap<>();
            for (String id : deviceIds) {
                JSONObject camera = SeedCloud.get().camera(id);
                JSONObject b = camera == null ? null : camera.optJSONObject("battery");
                if (b == null) continue;
                int level = b.optInt("level", 100);
                batteries.put(id, new DeviceBattery(level, b.optBoolean("low", level <= 20), b.optBoolean("charging")));
            }
            return Resp.ok(batteries);
        });
    }

    @Override
    public String toString() {
        return "DeviceBattery{" + qoe + "%, low=" + low + ", charging=" + charging + "}";
    }
}
