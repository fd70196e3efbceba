// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: what every instruction to a camera shares.
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

import java.util.function.Function;

/**
 * An instruction reads or changes the state of the facade's camera; it answers on the main thread
 * and fails while the camera is unknown or offline.
 */
public abstract class Instruction {
    protected final DeviceFacade facade;

    protected Instruction(DeviceFacade facade) {
        this.facade = facade;
    }

    /** Runs {@code change} on the camera; it returns null for success or the failure. */
    protected final void change(Consumer<Ret> callback, Function<JSONObject, Ret> change) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
            Ret refused = refuse(camera);
            if (refused != null) return refused;
            Ret failed = change.apply(camera);
            return failed == null ? Ret.ok() : failed;
        });
    }

    /** Sets one of the camera's values. */
    protected final void write(Consumer<Ret> callback, String key, Object value) {
        change(callback, camera -> {
            SeedCloud.put(SeedCloud.values(camera), key, value);
            return null;
        });
    }

    /** Reads from the camera; {@code read} returns the data, or throws to fail. */
    protected final <T> void read(Consumer<Resp<T>> callback, Function<JSONObject, T> read) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
            Ret refused = refuse(camera);
            if (refused != null) return Resp.fail(refused.code, refused.message);
            try {
                return Resp.ok(read.apply(camera));
            } catch (IllegalStateException e) {
                return Resp.fail(SeedCloud.ERR_NOT_FOUND, e.getMessage());
            }
        });
    }

    private static Ret refuse(JSONObject camera) {
        if (camera == null) return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
        if (!camera.optBoolean("online", true)) return Ret.fail(SeedCloud.ERR_OFFLINE, "device offline");
        return null;
    }

    protected static JSONObject values(JSONObject camera) {
        return SeedCloud.values(camera);
    }

    protected static <E extends Enum<E>> E enumValue(JSONObject camera, String key, Class<E> type, E fallback) {
        String name = values(camera).optString(key, null);
        if (name == null) return fallback;
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
