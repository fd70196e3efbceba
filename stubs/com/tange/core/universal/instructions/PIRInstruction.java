// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's infrared body sensor (value "pir", a Sensitive name).
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

public class PIRInstruction extends Instruction {
    public enum Sensitive { SMART, HIGH, MIDDLE, LOW, OFF }

    public PIRInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void current(Consumer<Resp<Sensitive>> callback) {
        read(callback, camera -> enumValue(camera, "pir", Sensitive.class, Sensitive.OFF));
    }

    public void update(Sensitive sensitive, Consumer<Ret> callback) {
        write(callback, "pir", sensitive.name());
    }
}
