// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: whether cameras are online.
package com.tange.core.device.manage;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceOnlineStatus {
    public final String deviceId;
    public final Boolean isOnline;

    public DeviceOnlineStatus(String deviceId, Boolean isOnline) {
        this.deviceId = deviceId;
        this.isOnline = isOnline;
    }

    /** The state of each camera of the account among {@code deviceIds}, by id. */
    public static void query(List<String> deviceIds, Consumer<Resp<Map<String, DeviceOnlineStatus>>> callback) {
        SeedCloud.answer(callback, () -> {
            Map<String, DeviceOnlineStatus> states = new LinkedHashMap<>();
            for (String id : deviceIds) {
                JSONObject camera = SeedCloud.get().camera(id);
                if (camera != null) states.put(id, new DeviceOnlineStatus(id, camera.optBoolean("online", true)));
            }
            return Resp.ok(states);
        });
    }
}
