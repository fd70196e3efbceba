// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's automatic tracking (value "auto_tracking", ON or OFF).
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

public class MotionTrackInstruction extends Instruction {
    public enum Status { ON, OFF }

    public MotionTrackInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void update(Status status, Consumer<Ret> callback) {
        write(callback, "auto_tracking", status.name());
    }

    public void current(Consumer<Resp<Status>> callback) {
        read(callback, camera -> enumValue(camera, "auto_tracking", Status.class, Status.OFF));
    }
}
