// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a camera's time zone.
package com.tange.core.device.manage;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

public final class DeviceTime {
    private DeviceTime() {
    }

    /** Sets the camera's "timezone" to {@code zone} and its value "device_time_zone_name". */
    public static void modifyTimeZone(String deviceId, String zone, String zoneName, Consumer<Ret> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(deviceId);
            if (camera == null) return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
            if (!camera.optBoolean("online", true)) return Ret.fail(SeedCloud.ERR_OFFLINE, "device offline");
            if (new DeviceTimezone(zone).format() == null) return Ret.fail(SeedCloud.ERR_INVALID, "bad time zone " + zone);
            SeedCloud.put(camera, "timezone", zone);
            SeedCloud.values(camera).remove("device_time_zone");
            SeedCloud.put(SeedCloud.values(camera), "device_time_zone_name", zoneName);
            return Ret.ok();
        });
    }
}
