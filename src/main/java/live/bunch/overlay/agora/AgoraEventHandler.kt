/*
 * Gives channel event listeners a base in which every callback is an open method with an empty
 * body. A subclass overrides only the events it needs, and all other events do nothing. Instances
 * are passed to addEventHandler and removeEventHandler on the connection interface. The callbacks
 * cover errors, channel membership, media frames, statistics, network quality, muting, streaming,
 * data messages and camera areas.
 */
package live.bunch.overlay.agora

import android.graphics.Rect

/**
 * The class is abstract even though it has no abstract members, so even a listener for one event
 * needs a subclass or an anonymous object.
 */
abstract class AgoraEventHandler {
    open fun onWarning(warn: Int) {}
    open fun onError(err: Int) {}
    open fun onApiCallExecuted(error: Int, api: String, result: String) {}
    open fun onCameraReady() {}
    open fun onVideoStopped() {}
    open fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}
    /**
     * Rejoining has its own callback, so a handler that tracks membership must override both this
     * and the join callback above.
     */
    open fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}
    /**
     * Receives the same stats type as the periodic onRtcStats callback below.
     */
    open fun onLeaveChannel(stats: RtcStats) {}
    open fun onClientRoleChanged(oldRole: Int, newRole: Int) {}
    open fun onUserJoined(uid: Int, elapsed: Int) {}
    open fun onUserOffline(uid: Int, reason: Int) {}
    open fun onConnectionLost() {}
    open fun onConnectionStateChanged(state: Int, reason: Int) {}
    open fun onTokenPrivilegeWillExpire(token: String) {}
    open fun onRequestToken() {}
    open fun onMicrophoneEnabled(enabled: Boolean) {}
    open fun onAudioRouteChanged(routing: Int) {}
    /**
     * State, reason and elapsed arrive as raw Ints with no mapping to named values here.
     */
    open fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    open fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}
    open fun onFirstLocalAudioFrame(elapsed: Int) {}
    open fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {}
    open fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}
    open fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}
    open fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {}
    open fun onRtcStats(stats: RtcStats) {}
    open fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    open fun onLastmileQuality(quality: Int) {}
    open fun onLastmileProbeResult(result: LastmileProbeResult) {}
    open fun onLocalVideoStats(stats: LocalVideoStats) {}
    open fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {}
    open fun onLocalAudioStateChanged(state: Int, error: Int) {}
    open fun onRemoteAudioStats(stats: RemoteAudioStats) {}
    open fun onRemoteVideoStats(stats: RemoteVideoStats) {}
    /**
     * One Boolean carries both directions of the change, so a handler must branch on its value.
     */
    open fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {}
    open fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {}
    open fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}
    open fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}
    open fun onAudioMixingFinished() {}
    open fun onAudioEffectFinished(soundId: Int) {}
    /**
     * Gives one entry per speaker plus a single total, so a handler can read individual and
     * overall volume from one call.
     */
    open fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>, totalVolume: Int) {}
    open fun onActiveSpeaker(uid: Int) {}
    open fun onMediaEngineLoadSuccess() {}
    open fun onMediaEngineStartCallSuccess() {}

    // mute
    open fun onUserMuteVideo(uid: Int, muted: Boolean) {}
    open fun onUserMuteAudio(uid: Int, muted: Boolean) {}

    // enabled
    open fun onLocalVideoEnabled(enabled: Boolean) {}

    // mixing
    open fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}

    // extended
    open fun onStreamInjectedStatus(url: String, uid: Int, status: Int) {}
    open fun onStreamUnpublished(url: String) {}
    open fun onTranscodingUpdated() {}
    open fun onStreamPublished(url: String, error: Int) {}

    // messaging
    open fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {}
    /**
     * Besides the error code, the callback reports two counts, missed and cached, for the stream
     * that failed.
     */
    open fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {}

    // camera
    open fun onCameraFocusAreaChanged(rect: Rect) {}
    /**
     * Focus and exposure areas come as android.graphics.Rect values in separate callbacks.
     */
    open fun onCameraExposureAreaChanged(rect: Rect) {}
}
