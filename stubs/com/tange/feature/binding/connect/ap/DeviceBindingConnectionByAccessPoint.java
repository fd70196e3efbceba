// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: handing the binding configuration to a new camera through its own access point.
package com.tange.feature.binding.connect.ap;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;
import com.tange.feature.binding.configuration.BindingConfiguration;

import org.json.JSONArray;

public class DeviceBindingConnectionByAccessPoint {
    static final long SEND_MS = 1000;

    private final String apName;

    public DeviceBindingConnectionByAccessPoint(Activity activity, String apName) {
        this.apName = apName;
    }

    /** Joins the access point (one of the seed's "accessPoints") and sends the configuration. */
    public void sendAfterConnected(String configuration, Consumer<Ret> callback) {
        SeedCloud.later(SEND_MS, () -> {
            Ret ret;
            if (!contains(SeedCloud.array(SeedCloud.get().binding(), "accessPoints"), apName)) {
                ret = Ret.fail(SeedCloud.ERR_NOT_FOUND, "cannot join " + apName);
            } else if (BindingConfiguration.parse(configuration) == null) {
                ret = Ret.fail(SeedCloud.ERR_INVALID, "not a binding configuration");
            } else {
                ret = Ret.ok();
            }
            callback.accept(ret);
        });
    }

    private static boolean contains(JSONArray names, String name) {
        for (int i = 0; i < names.length(); i++) {
            if (names.optString(i).equals(name)) return true;
        }
        return false;
    }
}
