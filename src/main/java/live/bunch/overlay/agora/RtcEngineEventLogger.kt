/*
 * Receives callbacks from the Agora RTC engine by extending its extended event handler, and turns
 * each one into a single debug line under one tag, written as the callback name followed by
 * name=value; pairs. Six public switches decide whether the noisier groups are written. Warnings
 * and errors start on, while connection, volume, statistics and API-call logging start off, and
 * any callback not tied to a switch is logged every time it fires. Several integer codes are
 * passed through lookups to get a readable label, with the raw number printed when the lookup
 * yields nothing. No state is kept beyond the switches, so callbacks can arrive in any order.
 */
package live.bunch.overlay.agora

import android.graphics.Rect
import android.util.Log
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.IRtcEngineEventHandlerEx
import io.agora.rtc.models.UserInfo

/**
 * Every line this class writes uses this tag, so filtering logcat on it captures the whole event
 * stream.
 */
private const val TAG = "RtcEngineEventLogger"

/**
 * Each gated override checks its switch first and returns before the message string is built, so a
 * disabled group costs only a field read; switches are read on every call, so changing one takes
 * effect from the next event.
 */
class RtcEngineEventLogger : IRtcEngineEventHandlerEx() {

    /**
     * Read only by onWarning.
     */
    var logWarnings: Boolean = true
    /**
     * Gates both onError and onStreamMessageError, so turning it off also silences data-stream
     * failures.
     */
    var logErrors: Boolean = true
    /**
     * Gates onConnectionLost, onConnectionBanned, onConnectionStateChanged, onNetworkQuality and
     * the audio and video transport-quality callbacks; onConnectionInterrupted,
     * onNetworkTypeChanged and onLastmileQuality log regardless of it.
     */
    var logConnection: Boolean = false
    /**
     * Read only by onAudioVolumeIndication.
     */
    var logVolumeIndication: Boolean = false
    /**
     * Gates the RtcStats, local and remote audio/video stats, both remote transport-stats
     * callbacks and onLocalVideoStat; onRemoteVideoStat, onAudioQuality and onLeaveChannel log
     * regardless of it.
     */
    var logStats: Boolean = false
    /**
     * Read only by onApiCallExecuted.
     */
    var logApiCalls: Boolean = false

    override fun onWarning(warn: Int) {
        if (!logWarnings) return
        // The elvis fallback keeps unknown codes visible: if the warning lookup has no entry for
        // 1234, the line reads "onWarning warn=1234;".
        Log.d(TAG, "onWarning warn=${warnCodeTypeStrMap[warn] ?: warn};")
    }

    override fun onError(err: Int) {
        if (!logErrors) return
        // Same lookup-then-raw-number pattern as onWarning, against the error lookup.
        Log.d(TAG, "onError err=${errorCodeTypeStrMap[err] ?: err};")
    }

    override fun onTranscodingUpdated() {
        Log.d(TAG, "onTranscodingUpdated")
    }

    override fun onStreamInjectedStatus(url: String?, uid: Int, status: Int) {
        Log.d(TAG, "onStreamInjectedStatus url=$url; uid=$uid; status=$status;")
    }

    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
        // Interpolating a ByteArray prints its JVM type and identity hash, not its contents, so
        // the message payload itself does not reach the log.
        Log.d(TAG, "onStreamMessage uid=$uid; streamId=$streamId; data=$data;")
    }

    override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
        if (!logErrors) return
        Log.d(TAG, "onStreamMessageError uid=$uid; streamId=$streamId; error=$error; missed=$missed; cached=$cached;")
    }

    override fun onStreamPublished(url: String?, error: Int) {
        Log.d(TAG, "onStreamPublished url=$url; error=$error;")
    }

    override fun onStreamUnpublished(url: String?) {
        Log.d(TAG, "onStreamUnpublished url=$url;")
    }

    // Misc

    override fun onCameraFocusAreaChanged(rect: Rect?) {
        Log.d(TAG, "onCameraFocusAreaChanged rect=$rect;")
    }

    override fun onCameraExposureAreaChanged(rect: Rect?) {
        Log.d(TAG, "onCameraExposureAreaChanged rect=$rect;")
    }

    override fun onAudioMixingFinished() {
        Log.d(TAG, "onAudioMixingFinished")
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        Log.d(TAG, "onAudioMixingStateChanged state=$state; errorCode=$errorCode;")
    }

    override fun onAudioEffectFinished(soundId: Int) {
        Log.d(TAG, "onAudioEffectFinished soundId=$soundId;")
    }

    override fun onAudioRouteChanged(routing: Int) {
        // Routing codes go through the audio-route lookup and print as the raw integer when it has
        // no entry.
        Log.d(TAG, "onAudioRouteChanged routing=${audioRouteTypeStrMap[routing] ?: routing};")
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        Log.d(TAG, "onFirstRemoteVideoDecoded uid=$uid; width=$width; height=$height; elapsed=$elapsed;")
    }

    override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
        Log.d(TAG, "onVideoSizeChanged uid=$uid; width=$width; height=$height; rotation=$rotation;")
    }

    override fun onCameraReady() {
        Log.d(TAG, "onCameraReady")
    }

    override fun onVideoStopped() {
        Log.d(TAG, "onVideoStopped")
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        // Each role is looked up independently, so a change between a known and an unknown role
        // logs one label and one bare number.
        Log.d(TAG, "onClientRoleChanged oldRole=${clientRoleStrMap[oldRole] ?: oldRole}; newRole=${clientRoleStrMap[newRole] ?: newRole};")
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        Log.d(TAG, "onAudioQuality uid=$uid; quality=$quality; delay=$delay; lost=$lost;")
    }

    override fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        if (!logVolumeIndication) return
        // The speakers array is interpolated directly, which prints its identity string rather
        // than the per-speaker entries; only totalVolume appears as a readable value.
        Log.d(TAG, "onAudioVolumeIndication speakers=$speakers; totalVolume=$totalVolume;")
    }

    override fun onActiveSpeaker(uid: Int) {
        Log.d(TAG, "onActiveSpeaker uid=$uid;")
    }

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        Log.d(TAG, "onChannelMediaRelayStateChanged state=$state; code=$code;")
    }

    override fun onChannelMediaRelayEvent(code: Int) {
        Log.d(TAG, "onChannelMediaRelayEvent code=$code;")
    }

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
        Log.d(TAG, "onLastmileProbeResult result=$result;")
    }

    override fun onApiCallExecuted(error: Int, api: String?, result: String?) {
        // Reports each SDK API call with its error and result strings; nullable api and result
        // print as "null" when absent.
        if (!logApiCalls) return
        Log.d(TAG, "onApiCallExecuted error=$error; api=$api; result=$result;")
    }

    override fun onLocalUserRegistered(uid: Int, userAccount: String?) {
        Log.d(TAG, "onLocalUserRegistered uid=$uid; userAccount=$userAccount;")
    }

    override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?) {
        Log.d(TAG, "onUserInfoUpdated uid=$uid; userInfo=$userInfo;")
    }

    // Stats

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
        // The stats object is interpolated via its own toString; a null stats argument prints as
        // "null" rather than failing.
        if (!logStats) return
        Log.d(TAG, "onRtcStats stats=$stats;")
    }

    override fun onLocalAudioStats(stats: IRtcEngineEventHandler.LocalAudioStats?) {
        if (!logStats) return
        Log.d(TAG, "onLocalAudioStats stats=$stats;")
    }

    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
        if (!logStats) return
        Log.d(TAG, "onLocalVideoStats stats=$stats;")
    }

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
        if (!logStats) return
        Log.d(TAG, "onRemoteAudioStats stats=$stats;")
    }

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
        if (!logStats) return
        Log.d(TAG, "onRemoteVideoStats stats=$stats;")
    }

    override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
        Log.d(TAG, "onRtmpStreamingStateChanged url=$url; state=$state; errCode=$errCode;")
    }

    override fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
        // Transport stats for remote streams fall under logStats, whereas the similar
        // onAudioTransportQuality and onVideoTransportQuality below fall under logConnection.
        if (!logStats) return
        Log.d(TAG, "onRemoteAudioTransportStats uid=$uid; delay=$delay; lost=$lost; rxKBitRate=$rxKBitRate;")
    }

    override fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
        if (!logStats) return
        Log.d(TAG, "onRemoteVideoTransportStats uid=$uid; delay=$delay; lost=$lost; rxKBitRate=$rxKBitRate;")
    }

    override fun onMicrophoneEnabled(enabled: Boolean) {
        Log.d(TAG, "onMicrophoneEnabled enabled=$enabled;")
    }

    override fun onConnectionInterrupted() {
        // Not gated by logConnection, unlike the lost, banned and state-change callbacks that
        // follow.
        Log.d(TAG, "onConnectionInterrupted")
    }

    override fun onConnectionLost() {
        if (!logConnection) return
        Log.d(TAG, "onConnectionLost")
    }

    override fun onConnectionBanned() {
        if (!logConnection) return
        Log.d(TAG, "onConnectionBanned")
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        if (!logConnection) return
        Log.d(TAG, "onConnectionStateChanged state=$state; reason=$reason;")
    }

    override fun onNetworkTypeChanged(type: Int) {
        // Logged unconditionally; the type code goes through the network-type lookup with the raw
        // number as fallback.
        Log.d(TAG, "onNetworkTypeChanged type=${networkTypeStrMap[type] ?: type};")
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        // Both directions are logged as the raw quality integers, with no lookup applied.
        if (!logConnection) return
        Log.d(TAG, "onNetworkQuality uid=$uid; txQuality=$txQuality; rxQuality=$rxQuality;")
    }

    override fun onAudioTransportQuality(uid: Int, bitrate: Int, delay: Short, lost: Short) {
        // Gated by logConnection even though it carries bitrate, delay and loss figures similar to
        // the stats group.
        if (!logConnection) return
        Log.d(TAG, "onAudioTransportQuality uid=$uid; bitrate=$bitrate; delay=$delay; lost=$lost;")
    }

    override fun onVideoTransportQuality(uid: Int, bitrate: Int, delay: Short, lost: Short) {
        if (!logConnection) return
        Log.d(TAG, "onVideoTransportQuality uid=$uid; bitrate=$bitrate; delay=$delay; lost=$lost;")
    }

    override fun onLastmileQuality(quality: Int) {
        Log.d(TAG, "onLastmileQuality quality=$quality;")
    }

    // Performance

    override fun onMediaEngineLoadSuccess() {
        Log.d(TAG, "onMediaEngineLoadSuccess")
    }

    override fun onMediaEngineStartCallSuccess() {
        Log.d(TAG, "onMediaEngineStartCallSuccess")
    }

    // Lifecycle

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        // Logged on every leave even when logStats is off, so the final session stats always reach
        // the log.
        Log.d(TAG, "onLeaveChannel stats=$stats;")
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Log.d(TAG, "onRejoinChannelSuccess channel=$channel; uid=$uid; elapsed=$elapsed;")
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        // The token itself is a credential and is not written to the log
        Log.d(TAG, "onTokenPrivilegeWillExpire")
    }

    override fun onRequestToken() {
        Log.d(TAG, "onRequestToken")
    }

    // Local user

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        // A null channel name prints as "channel=null;" because string templates render null
        // literally.
        Log.d(TAG, "onJoinChannelSuccess channel=$channel; uid=$uid; elapsed=$elapsed;")
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        Log.d(TAG, "onUserJoined uid=$uid; elapsed=$elapsed;")
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        // The offline reason is logged as a raw integer; no lookup is applied here.
        Log.d(TAG, "onUserOffline uid=$uid; reason=$reason;")
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        Log.d(TAG, "onUserMuteAudio uid=$uid; muted=$muted;")
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        Log.d(TAG, "onUserMuteVideo uid=$uid; muted=$muted;")
    }

    override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
        Log.d(TAG, "onUserEnableVideo uid=$uid; enabled=$enabled;")
    }

    override fun onFirstLocalAudioFrame(elapsed: Int) {
        Log.d(TAG, "onFirstLocalAudioFrame elapsed=$elapsed;")
    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        Log.d(TAG, "onFirstLocalVideoFrame width=$width; height=$height; elapsed=$elapsed;")
    }

    override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
        Log.d(TAG, "onFirstRemoteAudioFrame uid=$uid; elapsed=$elapsed;")
    }

    override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
        Log.d(TAG, "onFirstRemoteAudioDecoded uid=$uid; elapsed=$elapsed;")
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        Log.d(TAG, "onFirstRemoteVideoFrame uid=$uid; width=$width; height=$height; elapsed=$elapsed;")
    }

    // Media control

    override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {
        Log.d(TAG, "onLocalPublishFallbackToAudioOnly isFallbackOrRecover=$isFallbackOrRecover;")
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        // State and error use separate lookups, each with its own raw-number fallback, so either
        // half can appear as a label or a number.
        Log.d(TAG, "onLocalAudioStateChanged state=${localAudioStreamStateStrMap[state] ?: state}; error=${localAudioStreamErrorStrMap[error] ?: error};")
    }

    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
        Log.d(TAG, "onLocalVideoStateChanged localVideoState=${localVideoStreamStateStrMap[localVideoState] ?: localVideoState}; error=${localVideoStreamErrorStrMap[error] ?: error};")
    }

    override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
        Log.d(TAG, "onUserEnableLocalVideo uid=$uid; enabled=$enabled;")
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // The state and reason lookups are separate, while uid and elapsed are always printed as
        // plain integers.
        Log.d(TAG, "onRemoteAudioStateChanged uid=$uid; state=${remoteAudioStateStrMap[state] ?: state}; reason=${remoteAudioReasonStrMap[reason] ?: reason}; elapsed=$elapsed;")
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // Uses remoteVideoStateMap for the state and remoteVideoReasonStrMap for the reason, each
        // falling back to the raw code.
        Log.d(TAG, "onRemoteVideoStateChanged uid=$uid; state=${remoteVideoStateMap[state] ?: state}; reason=${remoteVideoReasonStrMap[reason] ?: reason}; elapsed=$elapsed;")
    }

    override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {
        Log.d(TAG, "onRemoteSubscribeFallbackToAudioOnly uid=$uid; isFallbackOrRecover=$isFallbackOrRecover;")
    }

    override fun onRecap(recap: ByteArray?) {
        // As with onStreamMessage, the byte array prints as its identity string, not its bytes.
        Log.d(TAG, "onRecap recap=$recap;")
    }

    override fun onLocalVideoStat(sentBitrate: Int, sentFrameRate: Int) {
        // The only local video figure gated by logStats in this media-control group; the remote
        // counterpart below logs unconditionally.
        if (!logStats) return
        Log.d(TAG, "onLocalVideoStat sentBitrate=$sentBitrate; sentFrameRate=$sentFrameRate;")
    }

    override fun onRemoteVideoStat(uid: Int, delay: Int, receivedBitrate: Int, receivedFrameRate: Int) {
        // Logged on every call regardless of logStats, with delay, bitrate and frame rate printed
        // as raw integers.
        Log.d(TAG, "onRemoteVideoStat uid=$uid; delay=$delay; receivedBitrate=$receivedBitrate; receivedFrameRate=$receivedFrameRate;")
    }
}
