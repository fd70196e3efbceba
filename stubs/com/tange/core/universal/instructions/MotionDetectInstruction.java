// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's motion detection (values "motion_detect" and "motion_sensitivity").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

public class MotionDetectInstruction extends Instruction {
    public static class MotionDetect {
        public final boolean enabled;
        public final int sensitivity;

        public MotionDetect(boolean enabled, int sensitivity) {
            this.enabled = enabled;
            this.sensitivity = sensitivity;
        }

        @Override
        public String toString() {
            return "MotionDetect{" + enabled + ", " + sensitivity + "}";
        }
    }

    public MotionDetectInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void current(Consumer<Resp<MotionDetect>> callback) {
        read(callback, camera -> new MotionDetect(values(camera).optBoolean("motion_detect", false),
                values(camera).optInt("motion_sensitivity", 50)));
    }

    public void update(MotionDetect motionDetect, Consumer<Ret> callback) {
        change(callback, camera -> {
            SeedCloud.put(values(camera), "motion_detect", motionDetect.enabled);
            SeedCloud.put(values(camera), "motion_sensitivity", motionDetect.sensitivity);
            return null;
        });
    }
}
