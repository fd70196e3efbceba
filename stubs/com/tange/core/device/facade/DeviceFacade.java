// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the connection to one camera.
package com.tange.core.device.facade;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects to a camera of the cloud: the connection succeeds when the camera is online. Raw
 * requests by id go through {@link #getInstruct()}.
 */
public class DeviceFacade {
    /** Raw request: switch human-body detection, 4-byte little-endian int, 1 on, 0 off. */
    public static final int REQUEST_HUMAN_BODY = 1040;
    /** Raw request: whether human-body detection is on, answered as a 4-byte little-endian int. */
    public static final int REQUEST_HUMAN_BODY_GET = 1041;
    /** Raw request: a PTZ command (see AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd); command 12 turns to a preset. */
    public static final int REQUEST_PTZ_COMMAND = 4097;

    private final String deviceId;
    private final List<Consumer<ConnectStatus>> observers = new ArrayList<>();
    private final Instruct instruct = new Instruct();
    private boolean connected;

    public DeviceFacade(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean connected() {
        return connected;
    }

    /** Connects: CONNECTING, then SUCCESS when the camera is online, OFFLINE otherwise. */
    public void connect() {
        SeedCloud.later(0, () -> {
            notifyStatus(Status.CONNECTING);
            connected = SeedCloud.get().isOnline(deviceId);
            notifyStatus(connected ? Status.SUCCESS : Status.OFFLINE);
        });
    }

    public void disconnect() {
        boolean was = connected;
        connected = false;
        if (was) SeedCloud.later(0, () -> notifyStatus(Status.DISCONNECTED));
    }

    public void observeConnectStatus(Consumer<ConnectStatus> observer) {
        observers.add(observer);
    }

    public void removeConnectStatusObserver(Consumer<ConnectStatus> observer) {
        observers.remove(observer);
    }

    private void notifyStatus(Status status) {
        ConnectStatus change = new ConnectStatus(deviceId, status);
        for (Consumer<ConnectStatus> observer : new ArrayList<>(observers)) observer.accept(change);
    }

    /** The camera's capabilities (the seed's "attributes"). */
    public void queryAttributes(Consumer<Resp<Map<String, String>>> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(deviceId);
            if (camera == null) return Resp.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
            Map<String, String> attributes = new HashMap<>();
            for (Map.Entry<String, Object> e : SeedCloud.map(camera.optJSONObject("attributes")).entrySet()) {
                attributes.put(e.getKey(), String.valueOf(e.getValue()));
            }
            return Resp.ok(attributes);
        });
    }

    /**
     * The camera's current settings (the seed's "values"), plus "device_time_zone" from its time
     * zone and "sd_state" (true or false) from its card, unless the values name them.
     */
    public void queryProperties(Consumer<Resp<Map<String, Object>>> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(deviceId);
            if (camera == null) return Resp.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
            if (!camera.optBoolean("online", true)) return Resp.fail(SeedCloud.ERR_OFFLINE, "device offline");
            Map<String, Object> values = SeedCloud.map(SeedCloud.values(camera));
            if (!values.containsKey("device_time_zone") && camera.has("timezone")) {
                values.put("device_time_zone", camera.optString("timezone"));
            }
            if (!values.containsKey("sd_state")) {
                JSONObject card = camera.optJSONObject("sdcard");
                values.put("sd_state", card != null && card.optBoolean("present", true));
            }
            return Resp.ok(values);
        });
    }

    public Instruct getInstruct() {
        return instruct;
    }

    /** Raw requests by id. */
    public class Instruct {
        public Request create(int requestId) {
            return new Request(requestId);
        }
    }

    public class Request {
        private final int id;
        private byte[] data = new byte[0];
        private boolean ignoreResponse;

        Request(int id) {
            this.id = id;
        }

        /** The callback then only tells that the request went out. */
        public Request ignoreResponse() {
            ignoreResponse = true;
            return this;
        }

        public Request data(byte[] data) {
            this.data = data;
            return this;
        }

        public void send(Consumer<Resp<byte[]>> callback) {
            SeedCloud.answer(callback, () -> {
                JSONObject camera = SeedCloud.get().camera(deviceId);
                if (camera == null) return Resp.fail(SeedCloud.ERR_NOT_FOUND, "no such device");
                if (!camera.optBoolean("online", true)) return Resp.fail(SeedCloud.ERR_OFFLINE, "device offline");
                Resp<byte[]> answer = handle(camera);
                return ignoreResponse && answer.success ? Resp.ok(new byte[0]) : answer;
            });
        }

        private Resp<byte[]> handle(JSONObject camera) {
            if (id == REQUEST_HUMAN_BODY && data.length >= 4) {
                int on = (data[0] & 0xff) | (data[1] & 0xff) << 8 | (data[2] & 0xff) << 16 | (data[3] & 0xff) << 24;
                SeedCloud.put(SeedCloud.values(camera), "human_body", on != 0);
                return Resp.ok(data);
            }
            if (id == REQUEST_HUMAN_BODY_GET) {
                int on = SeedCloud.values(camera).optBoolean("human_body", false) ? 1 : 0;
                return Resp.ok(new byte[]{(byte) on, 0, 0, 0});
            }
            if (id == REQUEST_PTZ_COMMAND && data.length >= 3 && data[0] == 12) {
                return com.tange.core.universal.instructions.PtzInstruction.goToPreset(camera, data[2] & 0xff)
                        ? Resp.ok(data) : Resp.fail(SeedCloud.ERR_NOT_FOUND, "no such preset");
            }
            return Resp.fail(SeedCloud.ERR_UNSUPPORTED, "unsupported request " + id);
        }
    }
}
