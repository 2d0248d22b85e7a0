// Stand-in for the Agora RTC 3 SDK (io.agora.rtc), the video engine UnityBridge drives; its engine is
// native Android code that cannot load on this JVM. Only the members the app calls.
// The engine: a plain stand-in that takes each call and sends no video; its native handle is 0.
package io.agora.rtc;

import android.content.Context;

import io.agora.rtc.mediaio.IVideoSource;

public class RtcEngine {
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine();
    }

    public int setChannelProfile(int profile) { return 0; }

    public int enableVideo() { return 0; }

    public int disableVideo() { return 0; }

    public boolean setVideoSource(IVideoSource source) { return true; }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) { return 0; }

    public long getNativeHandle() { return 0; }
}
