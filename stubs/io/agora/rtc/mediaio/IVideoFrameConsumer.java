// Stand-in for the Agora RTC 3 SDK (io.agora.rtc), the video engine UnityBridge drives; its engine is
// native Android code that cannot load on this JVM. Only the members the app calls.
// Where a video source pushes its frames.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);
}
