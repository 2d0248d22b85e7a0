// Stand-in for the Agora RTC 3 SDK (io.agora.rtc), the video engine UnityBridge drives; its engine is
// native Android code that cannot load on this JVM. Only the members the app calls.
// The engine's event callbacks; a handler overrides those it needs.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onError(int err) {}
}
