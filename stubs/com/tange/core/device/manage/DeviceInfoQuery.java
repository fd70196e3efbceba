// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the account's camera list, page by page.
package com.tange.core.device.manage;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class DeviceInfoQuery {
    public static class Page {
        public final List<DeviceInfo> list;
        public final Integer total;

        public Page(List<DeviceInfo> list, Integer total) {
            this.list = list;
            this.total = total;
        }
    }

    public static class DeviceInfo {
        public String deviceId;
        public String deviceName;
        public Boolean isOwner;
        /** "wifi", "sim" (4G) or "lan". */
        public String connectionMode;
        /** The capabilities ("attributes") as a JSON object text. */
        public String deviceAttributes;
        /** A JSON object text with the "model". */
        public String extraDeviceAttributes;
        /** Comma separated, e.g. "2-composed" for two pictures. */
        public String deviceAbilities;
        public String productName;

        @Override
        public String toString() {
            return "DeviceInfo{" + deviceId + " " + deviceName + "}";
        }
    }

    private DeviceInfoQuery() {
    }

    /** Page {@code page} (from 0) of {@code pageSize} cameras, with the count of all of them. */
    public static void query(int page, int pageSize, Consumer<Resp<Page>> callback) {
        SeedCloud.answer(callback, () -> {
            JSONArray cameras = SeedCloud.get().cameras();
            List<DeviceInfo> list = new ArrayList<>();
            for (int i = page * pageSize; i < Math.min(cameras.length(), (page + 1) * pageSize); i++) {
                list.add(info(cameras.optJSONObject(i)));
            }
            return Resp.ok(new Page(list, cameras.length()));
        });
    }

    private static DeviceInfo info(JSONObject camera) {
        DeviceInfo info = new DeviceInfo();
        info.deviceId = camera.optString("deviceId");
        info.deviceName = camera.optString("name", info.deviceId);
        info.isOwner = camera.optBoolean("owner", true);
        info.connectionMode = camera.optString("network", "wifi");
        JSONObject attributes = camera.optJSONObject("attributes");
        info.deviceAttributes = (attributes == null ? new JSONObject() : attributes).toString();
        JSONObject extra = new JSONObject();
        if (camera.has("model")) SeedCloud.put(extra, "model", camera.optString("model"));
        info.extraDeviceAttributes = extra.toString();
        int channels = camera.optInt("channels", 1);
        info.deviceAbilities = camera.optString("abilities", channels > 1 ? channels + "-composed" : "");
        info.productName = camera.optString("product", null);
        return info;
    }
}
