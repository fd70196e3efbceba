// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: how fast recordings play.
package com.tange.core.media.source.impl;

public enum Speed {
    x1(1),
    x2(2),
    x4(4);

    public final int value;

    Speed(int value) {
        this.value = value;
    }
}
