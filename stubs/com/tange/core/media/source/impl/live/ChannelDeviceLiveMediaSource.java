// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: live video of one camera (one picture of it), as placeholder frames.
package com.tange.core.media.source.impl.live;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;
import com.tange.core.media.source.MediaSource;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames come while the facade is connected, the camera online and not switched off (value
 * "device_switch" false), at the camera's "live" {"fps", "bitrate" (KB/s)} (10 fps and the frames'
 * own rate without them). The resolution of picture 0 is the value "live_resolution", of picture
 * n "live_resolution_n" (a LiveResolutions name, HD without it); the attribute "resolutions" (names,
 * comma separated) lists those supported. The camera sends picture 0 on the default transport
 * channel (0) and picture n (of its "channels") on channel n + 5; other channels carry nothing.
 */
public class ChannelDeviceLiveMediaSource extends MediaSource {
    private int transportChannel;
    private int cameraIndex;

    public ChannelDeviceLiveMediaSource(DeviceFacade facade) {
        super(facade);
    }

    public void setVideoTransportChannel(int channel) {
        transportChannel = channel;
    }

    public void setCameraIndex(int cameraIndex) {
        this.cameraIndex = cameraIndex;
    }

    public void querySupportedResolutions(Consumer<Resp<List<LiveResolutions>>> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
            if (camera == null) return Resp.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
            if (!camera.optBoolean("online", true)) return Resp.fail(SeedCloud.ERR_OFFLINE, "device offline");
            JSONObject attributes = camera.optJSONObject("attributes");
            String names = attributes == null ? "" : attributes.optString("resolutions", "");
            List<LiveResolutions> list = new ArrayList<>();
            for (LiveResolutions r : LiveResolutions.values()) {
                if (names.isEmpty() || ("," + names.replace(" ", "") + ",").contains("," + r.name() + ",")) list.add(r);
            }
            return Resp.ok(list);
        });
    }

    public int currentVideoResolution() {
        return current().value;
    }

    public void switchVideoResolution(LiveResolutions resolution) {
        JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
        if (camera != null) SeedCloud.put(SeedCloud.values(camera), resolutionKey(), resolution.name());
    }

    private LiveResolutions current() {
        JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
        String name = camera == null ? null : SeedCloud.values(camera).optString(resolutionKey(), null);
        for (LiveResolutions r : LiveResolutions.values()) if (r.name().equals(name)) return r;
        return LiveResolutions.HD;
    }

    private String resolutionKey() {
        return cameraIndex == 0 ? "live_resolution" : "live_resolution_" + cameraIndex;
    }

    private JSONObject live() {
        JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
        return camera == null ? null : camera.optJSONObject("live");
    }

    @Override
    protected int framesPerSecond() {
        JSONObject live = live();
        return live == null ? super.framesPerSecond() : live.optInt("fps", super.framesPerSecond());
    }

    @Override
    protected Double bitrate() {
        JSONObject live = live();
        return live == null || !live.has("bitrate") ? null : live.optDouble("bitrate");
    }

    @Override
    protected Bitmap produce() {
        JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
        if (camera == null || !facade.connected() || !camera.optBoolean("online", true)) return null;
        if (!SeedCloud.values(camera).optBoolean("device_switch", true)) return null;
        int picture = transportChannel == 0 ? 0 : transportChannel - 5;
        if (picture < 0 || picture >= camera.optInt("channels", 1)) return null;
        LiveResolutions resolution = current();
        return frame(resolution.width, resolution.height, picture);
    }
}
