// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a PTZ position: pan x, tilt y and zoom z.
package com.tange.core.universal.instructions;

public class Coordinate {
    public final float x;
    public final float y;
    public final float z;

    public Coordinate(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
