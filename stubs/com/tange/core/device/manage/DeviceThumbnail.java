// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the last picture the cloud keeps of a camera.
package com.tange.core.device.manage;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceThumbnail {
    public final String url;
    /** When it was taken, in seconds. */
    public final Long updateAt;

    public DeviceThumbnail(String url, Long updateAt) {
        this.url = url;
        this.updateAt = updateAt;
    }

    /** The seed's "thumbnail" {url, time} of each of these cameras that has one, by id. */
    public static void query(List<String> deviceIds, Consumer<Resp<Map<String, DeviceThumbnail>>> callback) {
        SeedCloud.answer(callback, () -> {
            Map<String, DeviceThumbnail> thumbnails = new LinkedHashMap<>();
            for (String id : deviceIds) {
                JSONObject camera = SeedCloud.get().camera(id);
                JSONObject t = camera == null ? null : camera.optJSONObject("thumbnail");
                if (t != null) thumbnails.put(id, new DeviceThumbnail(t.optString("url", null), t.optLong("time")));
            }
            return Resp.ok(thumbnails);
        });
    }

    @Override
    public String toString() {
        return "DeviceThumbnail{" + url + " at " + updateAt + "}";
    }
}
