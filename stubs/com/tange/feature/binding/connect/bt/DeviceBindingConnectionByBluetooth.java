// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: handing the binding configuration to a new camera over Bluetooth.
package com.tange.feature.binding.connect.bt;

import android.content.Context;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;
import com.tange.feature.binding.configuration.BindingConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindingConnectionByBluetooth {
    static final long SEND_MS = 1000;

    private final String address;
    private List<String> writeCharacteristics = new ArrayList<>();
    private boolean destroyed;

    public DeviceBindingConnectionByBluetooth(Context context, String address) {
        this.address = address;
    }

    /** The characteristics the configuration is written to; one is needed. */
    public void setWriteCharactersUUIDs(List<String> uuids) {
        writeCharacteristics = new ArrayList<>(uuids);
    }

    /** Connects to the device (one of the seed's "bluetooth" addresses) and writes the configuration. */
    public void sendAfterConnected(String configuration, Consumer<Ret> callback) {
        SeedCloud.later(SEND_MS, () -> {
            if (destroyed) return;
            Ret ret;
            if (!nearby(address)) {
                ret = Ret.fail(SeedCloud.ERR_NOT_FOUND, "cannot connect to " + address);
            } else if (writeCharacteristics.isEmpty()) {
                ret = Ret.fail(SeedCloud.ERR_UNSUPPORTED, "no characteristic to write");
            } else if (BindingConfiguration.parse(configuration) == null) {
                ret = Ret.fail(SeedCloud.ERR_INVALID, "not a binding configuration");
            } else {
                ret = Ret.ok();
            }
            callback.accept(ret);
        });
    }

    /** Drops the connection; a send still under way reports nothing. */
    public void destroy() {
        destroyed = true;
    }

    private static boolean nearby(String address) {
        JSONArray devices = SeedCloud.array(SeedCloud.get().binding(), "bluetooth");
        for (int i = 0; i < devices.length(); i++) {
            JSONObject d = devices.optJSONObject(i);
            if (d != null && d.optString("address").equalsIgnoreCase(address)) return true;
        }
        return false;
    }
}
