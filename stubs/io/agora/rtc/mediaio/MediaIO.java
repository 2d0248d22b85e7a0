// Stand-in for the Agora RTC 3 SDK (io.agora.rtc), the video engine UnityBridge drives; its engine is
// native Android code that cannot load on this JVM. Only the members the app calls.
package io.agora.rtc.mediaio;

public final class MediaIO {
    private MediaIO() {}

    public enum BufferType {
        BYTE_ARRAY(2), TEXTURE(3);
        private final int value;
        BufferType(int value) { this.value = value; }
        public int intValue() { return value; }
    }

    public enum PixelFormat {
        TEXTURE_2D(10);
        private final int value;
        PixelFormat(int value) { this.value = value; }
        public int intValue() { return value; }
    }
}
