// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: renaming and unbinding the account's cameras.
package com.tange.core.device.manage;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

public final class DeviceManagement {
    private DeviceManagement() {
    }

    public static void rename(String deviceId, String name, Consumer<Ret> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(deviceId);
            if (camera == null) return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
            if (name == null || name.trim().isEmpty()) return Ret.fail(SeedCloud.ERR_INVALID, "empty name");
            SeedCloud.put(camera, "name", name.trim());
            return Ret.ok();
        });
    }

    /** Removes a camera the account owns; a shared one is left through DeviceSharing.quit. */
    public static void unbind(String deviceId, Consumer<Ret> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(deviceId);
            if (camera == null) return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
            if (!camera.optBoolean("owner", true)) return Ret.fail(SeedCloud.ERR_FORBIDDEN, "not the owner");
            SeedCloud.get().removeCamera(deviceId);
            return Ret.ok();
        });
    }
}
