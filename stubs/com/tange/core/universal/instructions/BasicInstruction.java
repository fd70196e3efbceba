// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's on/off switch (value "device_switch").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

public class BasicInstruction extends Instruction {
    public BasicInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void setDeviceSwitch(boolean open, Consumer<Ret> callback) {
        write(callback, "device_switch", open);
    }

    public void deviceSwitch(Consumer<Resp<Boolean>> callback) {
        read(callback, camera -> values(camera).optBoolean("device_switch", true));
    }
}
