// Stand-in for the camera SDK (com.tange.*), its camera library com.tg.*: the layouts of raw camera requests.
package com.tg.app.camera;

public final class AVIOCTRLDEFs {
    private AVIOCTRLDEFs() {
    }

    /** A PTZ command; command 12 turns the camera to the preset {@code point}. */
    public static final class SMsgAVIoctrlPtzCmd {
        private SMsgAVIoctrlPtzCmd() {
        }

        /** The command as eight bytes: the six given, then two zero bytes. */
        public static byte[] parseContent(byte control, byte speed, byte point, byte limit, byte aux, byte channel) {
            return new byte[] {control, speed, point, limit, aux, channel, 0, 0};
        }
    }
}
