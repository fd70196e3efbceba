// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's pan, tilt and zoom (seed "ptz" {x, y, z}).
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

public class PtzInstruction extends Instruction {
    /** A SHORT_ direction moves one step, the others five; STOP ends a move. */
    public enum Direction { LEFT, UP, RIGHT, DOWN, STOP, SHORT_LEFT, SHORT_UP, SHORT_RIGHT, SHORT_DOWN }

    public static class PtzPosition {
        public final float x;
        public final float y;
        public final float z;

        public PtzPosition(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public String toString() {
            return "PtzPosition(" + x + ", " + y + ", " + z + ")";
        }
    }

    public PtzInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void current(Consumer<Resp<PtzPosition>> callback) {
        read(callback, camera -> {
            JSONObject ptz = SeedCloud.object(camera, "ptz");
            return new PtzPosition((float) ptz.optDouble("x", 0), (float) ptz.optDouble("y", 0),
                    (float) ptz.optDouble("z", 1));
        });
    }

    /** Turns to the preset with this index. */
    public void turnTo(int index, Consumer<Ret> callback) {
        turnTo(index, null, callback);
    }

    /** Turns to the coordinate, or without one to the preset with this index. */
    public void turnTo(Integer index, Coordinate coordinate, Consumer<Ret> callback) {
        change(callback, camera -> {
            if (coordinate != null) {
                moveTo(camera, coordinate.x, coordinate.y, coordinate.z);
                return null;
            }
            if (index != null && goToPreset(camera, index)) return null;
            return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such preset");
        });
    }

    /** Turns to the coordinate; a z of 0 or less keeps the zoom. */
    public void turnTo(Coordinate coordinate, Consumer<Ret> callback) {
        turnTo(null, coordinate, callback);
    }

    /** The PTZ's self-check: it turns through its range and comes back to the middle, zoom kept. */
    public void reset(Consumer<Ret> callback) {
        change(callback, camera -> {
            moveTo(camera, 0, 0, 0);
            return null;
        });
    }

    public void move(Direction direction, int cameraIndex, Consumer<Ret> callback) {
        change(callback, camera -> {
            JSONObject ptz = SeedCloud.object(camera, "ptz");
            float x = (float) ptz.optDouble("x", 0);
            float y = (float) ptz.optDouble("y", 0);
            float step = direction.name().startsWith("SHORT_") ? 1 : 5;
            switch (direction) {
                case LEFT: case SHORT_LEFT: x -= step; break;
                case RIGHT: case SHORT_RIGHT: x += step; break;
                case UP: case SHORT_UP: y += step; break;
                case DOWN: case SHORT_DOWN: y -= step; break;
                default: return null;
            }
            moveTo(camera, x, y, 0);
            return null;
        });
    }

    static void moveTo(JSONObject camera, float x, float y, float z) {
        JSONObject ptz = SeedCloud.object(camera, "ptz");
        SeedCloud.put(ptz, "x", (double) x);
        SeedCloud.put(ptz, "y", (double) y);
        if (z > 0) SeedCloud.put(ptz, "z", (double) z);
        // A move by hand ends a cruise.
        SeedCloud.put(SeedCloud.object(camera, "cruise"), "active", 0);
    }

    /** Moves the camera to its preset {@code index}; false when there is no such preset. */
    public static boolean goToPreset(JSONObject camera, int index) {
        JSONObject preset = PresetInstruction.find(camera, index);
        if (preset == null) return false;
        moveTo(camera, (float) preset.optDouble("x", 0), (float) preset.optDouble("y", 0),
                (float) preset.optDouble("z", 0));
        return true;
    }
}
