// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: asking the cloud whether a new camera has joined the account (seed "binding"."answers").
package com.tange.feature.binding.query;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;
import com.tange.feature.binding.configuration.BindingConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An answer joins its camera to the account once "afterMs" (0 without it) have passed since the
 * first question, unless it carries a failure "code" and "message".
 */
public class DeviceBindingQuery {
    static final long INTERVAL_MS = 3000;
    static final long GIVE_UP_MS = 180_000;

    private Runnable poll;

    /**
     * Asks now and every 3 s until the camera of the configuration's Wi-Fi (the answer with its
     * "ssid", and "password" if the answer names one) has joined: each failure is handed over,
     * then the success with the device id. Gives up after 180 s.
     */
    public void start(String configuration, Consumer<Resp<String>> callback) {
        stop();
        long started = SeedCloud.now();
        poll = new Runnable() {
            @Override
            public void run() {
                if (poll != this) return;
                boolean late = SeedCloud.now() - started >= GIVE_UP_MS;
                Resp<String> resp = late ? Resp.fail(SeedCloud.ERR_WAITING, "timed out") : ask(configuration, started);
                if (resp.success || late) poll = null;
                else SeedCloud.later(INTERVAL_MS, this);
                callback.accept(resp);
            }
        };
        SeedCloud.later(0, poll);
    }

    public void stop() {
        poll = null;
    }

    /** Asks once whether the camera with this id (a 4G or cable camera) has joined the account. */
    public void bindDirectly(String deviceId, Consumer<Ret> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject answer = find(deviceId, null);
            if (answer == null) {
                return SeedCloud.get().camera(deviceId) != null ? Ret.ok()
                        : Ret.fail(SeedCloud.ERR_WAITING, "the camera has not connected yet");
            }
            if (!answer.has("askedAt")) SeedCloud.put(answer, "askedAt", SeedCloud.now());
            Resp<String> resp = result(answer, answer.optLong("askedAt"));
            return resp.success ? Ret.ok() : Ret.fail(resp.code, resp.message);
        });
    }

    private static Resp<String> ask(String text, long started) {
        BindingConfiguration configuration = BindingConfiguration.parse(text);
        if (configuration == null) return Resp.fail(SeedCloud.ERR_INVALID, "not a binding configuration");
        if (!SeedCloud.get().isIssuedBindingToken(configuration.token)) {
            return Resp.fail(SeedCloud.ERR_INVALID, "unknown binding token");
        }
        JSONObject answer = find(null, configuration);
        if (answer == null) return Resp.fail(SeedCloud.ERR_WAITING, "the camera has not connected yet");
        return result(answer, started);
    }

    private static Resp<String> result(JSONObject answer, long since) {
        if (answer.has("code")) return Resp.fail(answer.optInt("code"), answer.optString("message", "binding failed"));
        if (SeedCloud.now() - since < answer.optLong("afterMs", 0)) {
            return Resp.fail(SeedCloud.ERR_WAITING, "the camera has not connected yet");
        }
        SeedCloud.get().bindCamera(answer);
        return Resp.ok(answer.optString("deviceId"));
    }

    private static JSONObject find(String deviceId, BindingConfiguration configuration) {
        JSONArray answers = SeedCloud.array(SeedCloud.get().binding(), "answers");
        for (int i = 0; i < answers.length(); i++) {
            JSONObject a = answers.optJSONObject(i);
            if (a == null) continue;
            if (deviceId != null && deviceId.equals(a.optString("deviceId"))) return a;
            if (configuration != null && configuration.ssid.equals(a.optString("ssid", null))
                    && (!a.has("password") || a.optString("password").equals(configuration.password))) {
                return a;
            }
        }
        return null;
    }
}
