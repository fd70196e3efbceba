// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: searching new cameras over Bluetooth (seed "binding"."bluetooth").
package com.tange.feature.binding.search;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A second after start, reports once the seed's "bluetooth" entries the matching rule accepts, or
 * a failure when the adapter is off; stop or a newer start voids a pending run, which checks it is
 * still the current search.
 */
public class DeviceBindingSearchBluetooth {
    static final long SEARCH_MS = 1000;

    private final Activity activity;
    private final Consumer<Resp<List<SearchedDevice>>> callback;
    private MatchingRule rule;
    private Runnable search;

    public DeviceBindingSearchBluetooth(Activity activity, Consumer<Resp<List<SearchedDevice>>> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Only devices the rule matches are reported; without a rule, all. */
    public void setMatchingRule(MatchingRule rule) {
        this.rule = rule;
    }

    public boolean isBluetoothEnabled() {
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** After a second, reports the cameras around (once), or that Bluetooth is off. */
    public void start() {
        stop();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (search != this) return;
                search = null;
                if (!isBluetoothEnabled()) {
                    callback.accept(Resp.fail(SeedCloud.ERR_UNSUPPORTED, "Bluetooth is off"));
                    return;
                }
                List<SearchedDevice> found = new ArrayList<>();
                JSONArray nearby = SeedCloud.array(SeedCloud.get().binding(), "bluetooth");
                for (int i = 0; i < nearby.length(); i++) {
                    JSONObject d = nearby.optJSONObject(i);
                    SearchedDevice device = new SearchedDevice(d.optString("name", null), d.optString("address"));
                    if (rule == null || rule.matches(device)) found.add(device);
                }
                callback.accept(Resp.ok(found));
            }
        };
        search = run;
        SeedCloud.later(SEARCH_MS, run);
    }

    public void stop() {
        search = null;
    }
}
