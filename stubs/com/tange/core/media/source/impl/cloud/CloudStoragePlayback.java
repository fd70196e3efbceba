// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: playing back a camera's recordings in the cloud (seed "cloud"."days").
package com.tange.core.media.source.impl.cloud;

import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;
import com.tange.core.media.source.impl.RecordPlayback;

import org.json.JSONObject;

/** Needs the camera's cloud service ("cloud"."service") active; the camera itself may be offline. */
public class CloudStoragePlayback extends RecordPlayback {
    public CloudStoragePlayback(DeviceFacade facade) {
        super(facade);
    }

    @Override
    protected JSONObject days(JSONObject camera) {
        JSONObject cloud = camera.optJSONObject("cloud");
        return cloud == null ? null : cloud.optJSONObject("days");
    }

    @Override
    protected Ret refuse(JSONObject camera) {
        JSONObject cloud = camera.optJSONObject("cloud");
        JSONObject service = cloud == null ? null : cloud.optJSONObject("service");
        if (service == null) return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no cloud service");
        boolean expired = service.has("expiresAt") && service.optLong("expiresAt") <= System.currentTimeMillis();
        if (!service.optBoolean("active", true) || expired) return Ret.fail(SeedCloud.ERR_FORBIDDEN, "cloud service expired");
        return null;
    }
}
