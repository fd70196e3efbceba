// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the services a camera has.
package com.tange.core.value.added.service;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ServiceQuery {
    public static class Result {
        public final List<Service> services;

        public Result(List<Service> services) {
            this.services = services;
        }
    }

    private ServiceQuery() {
    }

    /** The camera's cloud service (seed "cloud"."service") and 4G traffic (seed "traffic"), each if it has one. */
    public static void query(String deviceId, Consumer<Resp<Result>> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(deviceId);
            if (camera == null) return Resp.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
            List<Service> services = new ArrayList<>();
            JSONObject cloud = camera.optJSONObject("cloud");
            JSONObject s = cloud == null ? null : cloud.optJSONObject("service");
            if (s != null) {
                services.add(new Service(deviceId, "cloud", s.optString("name", "cloud"), active(s),
                        s.has("expiresAt") ? s.optLong("expiresAt") : null, new Service.Abilities(null)));
            }
            JSONObject t = camera.optJSONObject("traffic");
            if (t != null) {
                Service.Traffic traffic = new Service.Traffic(t.optLong("totalMb"), t.optLong("usedMb"));
                services.add(new Service(deviceId, "traffic", t.optString("name", "4G"), active(t),
                        t.has("expiresAt") ? t.optLong("expiresAt") : null, new Service.Abilities(traffic)));
            }
            return Resp.ok(new Result(services));
        });
    }

    /** Active unless it says otherwise or has expired. */
    static boolean active(JSONObject service) {
        if (!service.optBoolean("active", true)) return false;
        return !service.has("expiresAt") || service.optLong("expiresAt") > System.currentTimeMillis();
    }
}
