// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the preset the camera returns to when idle (values "watch_point", -1 for none, and "watch_point_idle_time").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

public class WatchPointInstruction extends Instruction {
    public static class WatchPoint {
        public final int point;
        public final int idleTime;

        public WatchPoint(int point, int idleTime) {
            this.point = point;
            this.idleTime = idleTime;
        }

        @Override
        public String toString() {
            return "WatchPoint{" + point + ", " + idleTime + "}";
        }
    }

    public WatchPointInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void current(Consumer<Resp<WatchPoint>> callback) {
        read(callback, camera -> new WatchPoint(values(camera).optInt("watch_point", -1),
                values(camera).optInt("watch_point_idle_time", 0)));
    }

    /** A point other than -1 must be one of the camera's presets. */
    public void update(WatchPoint watchPoint, Consumer<Ret> callback) {
        change(callback, camera -> {
            if (watchPoint.point != -1 && PresetInstruction.find(camera, watchPoint.point) == null) {
                return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such preset");
            }
            SeedCloud.put(values(camera), "watch_point", watchPoint.point);
            SeedCloud.put(values(camera), "watch_point_idle_time", watchPoint.idleTime);
            return null;
        });
    }
}
