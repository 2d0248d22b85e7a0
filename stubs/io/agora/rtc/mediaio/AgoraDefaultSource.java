// Stand-in for the Agora RTC 3 SDK (io.agora.rtc), the video engine UnityBridge drives; its engine is
// native Android code that cannot load on this JVM. Only the members the app calls.
// The engine's own camera source; with no camera here it delivers no frames.
package io.agora.rtc.mediaio;

public class AgoraDefaultSource implements IVideoSource {
    @Override public boolean onInitialize(IVideoFrameConsumer consumer) { return true; }
    @Override public boolean onStart() { return true; }
    @Override public void onStop() {}
    @Override public void onDispose() {}
    @Override public int getBufferType() { return MediaIO.BufferType.TEXTURE.intValue(); }
}
