// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: playing back the recordings on a camera's SD card (seed "sdcard"."days").
package com.tange.core.media.source.impl.local;

import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;
import com.tange.core.media.source.impl.RecordPlayback;

import org.json.JSONObject;

/** Needs the facade connected, the camera online and its card present. */
public class DeviceStoragePlayback extends RecordPlayback {
    public DeviceStoragePlayback(DeviceFacade facade) {
        super(facade);
    }

    @Override
    protected JSONObject days(JSONObject camera) {
        JSONObject card = camera.optJSONObject("sdcard");
        return card == null ? null : card.optJSONObject("days");
    }

    @Override
    protected Ret refuse(JSONObject camera) {
        if (!camera.optBoolean("online", true)) return Ret.fail(SeedCloud.ERR_OFFLINE, "device offline");
        if (!facade.connected()) return Ret.fail(SeedCloud.ERR_OFFLINE, "not connected");
        JSONObject card = camera.optJSONObject("sdcard");
        if (card == null || !card.optBoolean("present", true)) return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no SD card");
        return null;
    }
}
