// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: what a new camera is told to join the Wi-Fi and the account (the text of the binding QR code).
package com.tange.feature.binding.configuration;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONException;
import org.json.JSONObject;

/** The text is a JSON object {"ssid", "password", "token"}; the token is handed out by the cloud. */
public class BindingConfiguration {
    public final String ssid;
    public final String password;
    public final String token;

    public BindingConfiguration(String ssid, String password, String token) {
        this.ssid = ssid;
        this.password = password;
        this.token = token;
    }

    /** A configuration for this Wi-Fi with a new binding token, as text. */
    public static void create(String ssid, String password, Consumer<Resp<String>> callback) {
        SeedCloud.answer(callback, () -> {
            if (ssid == null || ssid.isEmpty()) return Resp.fail(SeedCloud.ERR_INVALID, "empty SSID");
            String token = SeedCloud.get().newToken();
            SeedCloud.get().issueBindingToken(token);
            return Resp.ok(new BindingConfiguration(ssid, password == null ? "" : password, token).toString());
        });
    }

    /** The configuration in the text, or null when it is none. */
    public static BindingConfiguration parse(String text) {
        try {
            JSONObject o = new JSONObject(text);
            if (!o.has("ssid") || !o.has("token")) return null;
            return new BindingConfiguration(o.getString("ssid"), o.optString("password"), o.getString("token"));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        SeedCloud.put(o, "ssid", ssid);
        SeedCloud.put(o, "password", password);
        SeedCloud.put(o, "token", token);
        return o.toString();
    }
}
