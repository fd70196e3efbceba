// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: cameras shared with the account.
package com.tange.core.sharing;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

public final class DeviceSharing {
    private DeviceSharing() {
    }

    /** Leaves a camera shared with the account; it goes from the list. The owner cannot. */
    public static void quit(String deviceId, Consumer<Ret> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(deviceId);
            if (camera == null) return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
            if (camera.optBoolean("owner", true)) return Ret.fail(SeedCloud.ERR_FORBIDDEN, "the owner cannot quit a share");
            SeedCloud.get().removeCamera(deviceId);
            return Ret.ok();
        });
    }
}
