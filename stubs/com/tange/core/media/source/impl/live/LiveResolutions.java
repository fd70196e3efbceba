// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the picture sizes of live video.
package com.tange.core.media.source.impl.live;

public enum LiveResolutions {
    SD(1, 320, 180),
    HD(2, 640, 360),
    FHD(3, 960, 540);

    public final int value;
    /** Size of the placeholder frames. */
    public final int width;
    public final int height;

    LiveResolutions(int value, int width, int height) {
        this.value = value;
        this.width = width;
        this.height = height;
    }
}
