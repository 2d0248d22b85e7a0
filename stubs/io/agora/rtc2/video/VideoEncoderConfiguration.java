// Stand-in for the Agora RTC 4 SDK (io.agora.rtc2), whose engine is native Android code that cannot
// load on this JVM: a device and renderer stand-in with only the members the app calls. See RtcEngine.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {
    public static class VideoDimensions {
        public final int width;
        public final int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_24(24);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ORIENTATION_MODE { ORIENTATION_MODE_ADAPTIVE }

    public static final VideoDimensions VD_320x240 = new VideoDimensions(320, 240);
    public static final int STANDARD_BITRATE = 0;

    public VideoDimensions dimensions;
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate.getValue();
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
