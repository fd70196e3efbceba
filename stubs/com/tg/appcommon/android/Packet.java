// Stand-in for the camera SDK (com.tange.*), its common library com.tg.*: numbers as the bytes of camera requests.
package com.tg.appcommon.android;

public final class Packet {
    private Packet() {
    }

    /** The four bytes of the int, least significant first. */
    public static byte[] intToByteArray_Little(int value) {
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
