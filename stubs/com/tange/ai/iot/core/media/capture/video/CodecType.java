// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the video codecs a camera takes for talking back with video.
package com.tange.ai.iot.core.media.capture.video;

public enum CodecType {
    H264,
    H265
}
