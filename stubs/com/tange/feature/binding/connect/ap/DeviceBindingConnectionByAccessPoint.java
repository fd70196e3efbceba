// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: handing the binding configuration to a new camera through its own access point.
package com.tange.feature.binding.connect.ap;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;
import com.tange.feature.binding.configuration.BindingConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceBindingConnectionByAccessPoint {
    static final long SEND_MS = 1000;

    private final String apName;

    public DeviceBindingConnectionByAccessPoint(Activity activity, String apName) {
        this.apName = apName;
    }

    /** Joins the access point (one of the seed's "accessPoints") and sends the configuration; an entry with a "message" refuses it. */
    public void sendAfterConnected(String configuration, Consumer<Ret> callback) {
        SeedCloud.later(SEND_MS, () -> {
            Ret ret;
            JSONObject ap = find(SeedCloud.array(SeedCloud.get().binding(), "accessPoints"), apName);
            if (ap == null) {
                ret = Ret.fail(SeedCloud.ERR_NOT_FOUND, "cannot join " + apName);
            } else if (ap.has("message")) {
                ret = Ret.fail(ap.optInt("code", SeedCloud.ERR_FORBIDDEN), ap.optString("message"));
            } else if (BindingConfiguration.parse(configuration) == null) {
                ret = Ret.fail(SeedCloud.ERR_INVALID, "not a binding configuration");
            } else {
                ret = Ret.ok();
            }
            callback.accept(ret);
        });
    }

    /** The seed's entry of that access point (empty for a plain name), or null. */
    private static JSONObject find(JSONArray aps, String name) {
        for (int i = 0; i < aps.length(); i++) {
            JSONObject ap = aps.optJSONObject(i);
            if (ap == null && aps.optString(i).equals(name)) return new JSONObject();
            if (ap != null && ap.optString("name").equals(name)) return ap;
        }
        return null;
    }
}
