// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's sleep delay in seconds (value "sleep_time").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

public class SleepInstruction extends Instruction {
    public SleepInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void update(int seconds, Consumer<Ret> callback) {
        write(callback, "sleep_time", seconds);
    }

    public void current(Consumer<Resp<Integer>> callback) {
        read(callback, camera -> values(camera).optInt("sleep_time", 0));
    }
}
