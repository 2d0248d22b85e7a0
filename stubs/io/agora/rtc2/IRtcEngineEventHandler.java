// Stand-in for the Agora RTC 4 SDK (io.agora.rtc2), whose engine is native Android code that cannot
// load on this JVM: a device and renderer stand-in with only the members the app calls. See RtcEngine.
package io.agora.rtc2;

/** Engine callbacks; every one does nothing unless overridden. */
public abstract class IRtcEngineEventHandler {
    /**
     * Only the sent and received video byte counts are kept, while the SDK's RtcStats carries many
     * more figures, such as total duration, overall bytes and CPU usage.
     */
    public static class RtcStats {
        public long txVideoBytes;
        public long rxVideoBytes;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }

    public void onError(int err) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onLocalUserRegistered(int uid, String userAccount) {}
    public void onUserInfoUpdated(int uid, UserInfo userInfo) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onTokenPrivilegeWillExpire(String token) {}
    public void onRtcStats(RtcStats stats) {}
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}
    public void onAudioRouteChanged(int routing) {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onFirstLocalAudioFramePublished(int elapsed) {}
    public void onLocalAudioStateChanged(int state, int error) {}
    public void onFirstLocalVideoFrame(Constants.VideoSourceType source, int width, int height, int elapsed) {}
    public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int error) {}
    public void onVideoPublishStateChanged(Constants.VideoSourceType source, String channel, int oldState, int newState, int elapseSinceLastState) {}
    public void onVideoSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {}
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {}
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onUserMuteVideo(int uid, boolean muted) {}
    public void onStreamMessage(int uid, int streamId, byte[] data) {}
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {}
}
