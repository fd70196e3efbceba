// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: searching the access points new cameras open (seed "binding"."accessPoints": names, or {name, code, message}).
package com.tange.feature.binding.search;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindingSearchAccessPoint {
    static final long SEARCH_MS = 1000;

    private final Consumer<Resp<List<String>>> callback;
    private Runnable search;

    public DeviceBindingSearchAccessPoint(Activity activity, Consumer<Resp<List<String>>> callback) {
        this.callback = callback;
    }

    /** After a second, reports the names of the cameras' access points around (once). */
    public void start() {
        stop();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (search != this) return;
                search = null;
                List<String> names = new ArrayList<>();
                JSONArray nearby = SeedCloud.array(SeedCloud.get().binding(), "accessPoints");
                for (int i = 0; i < nearby.length(); i++) {
                    JSONObject ap = nearby.optJSONObject(i);
                    names.add(ap == null ? nearby.optString(i) : ap.optString("name"));
                }
                callback.accept(Resp.ok(names));
            }
        };
        search = run;
        SeedCloud.later(SEARCH_MS, run);
    }

    public void stop() {
        search = null;
    }
}
