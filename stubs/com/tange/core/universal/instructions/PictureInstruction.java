// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's picture orientation (value "picture_mode").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

public class PictureInstruction extends Instruction {
    public enum PictureMode { NORMAL, FLIP, MIRROR, FLIP_MIRROR }

    public PictureInstruction(DeviceFacade facade) {
        super(facade);
    }

    /** Sets the mode of the picture of camera {@code cameraIndex}. */
    public void updateMode(PictureMode mode, int cameraIndex, Consumer<Ret> callback) {
        write(callback, cameraIndex == 0 ? "picture_mode" : "picture_mode_" + cameraIndex, mode.name());
    }
}
