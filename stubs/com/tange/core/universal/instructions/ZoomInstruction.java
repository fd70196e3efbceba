// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's optical zoom (the z of its "ptz", 1 to the value "zoom_max", 4 without it).
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

public class ZoomInstruction extends Instruction {
    private static final float STEP = 0.5f;

    public ZoomInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void current(int cameraIndex, Consumer<Resp<Float>> callback) {
        read(callback, camera -> (float) SeedCloud.object(camera, "ptz").optDouble("z", 1));
    }

    public void update(int cameraIndex, float value, Consumer<Ret> callback) {
        change(callback, camera -> {
            zoom(camera, value);
            return null;
        });
    }

    public void zoomIn(int cameraIndex, Consumer<Ret> callback) {
        change(callback, camera -> {
            zoom(camera, (float) SeedCloud.object(camera, "ptz").optDouble("z", 1) + STEP);
            return null;
        });
    }

    public void zoomOut(int cameraIndex, Consumer<Ret> callback) {
        change(callback, camera -> {
            zoom(camera, (float) SeedCloud.object(camera, "ptz").optDouble("z", 1) - STEP);
            return null;
        });
    }

    private static void zoom(JSONObject camera, float value) {
        float max = (float) values(camera).optDouble("zoom_max", 4);
        SeedCloud.put(SeedCloud.object(camera, "ptz"), "z", (double) Math.max(1, Math.min(max, value)));
    }
}
