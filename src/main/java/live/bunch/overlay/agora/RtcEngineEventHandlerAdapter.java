/*
 * Receives Agora RTC engine callbacks and passes each one on to every AgoraEventHandler in a list,
 * in the order they were registered. Most events pass their arguments through unchanged. Stats,
 * volume and probe results are copied field by field from the SDK's nested types into this
 * package's types of the same names, built once per event and shared by all handlers. Some events
 * also produce extra calls: local video states 1 and 0 become onLocalVideoEnabled, and certain
 * remote video state and reason pairs become onUserMuteVideo. The handler list is a plain
 * ArrayList, so handlers should not add or remove entries while a dispatch loop is running,
 * because its fail-fast iterator may throw ConcurrentModificationException.
 */
package live.bunch.overlay.agora;

import android.graphics.Rect;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.IRtcEngineEventHandlerEx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * By extending the SDK's extended handler class, one instance can take every callback overridden
 * below and forward it to any number of listeners.
 */
public class RtcEngineEventHandlerAdapter extends IRtcEngineEventHandlerEx {

    /**
     * The list order is the dispatch order. Duplicates are allowed, so a handler added twice
     * receives each event twice. A null entry is accepted here but throws NullPointerException on
     * the next dispatch, before later handlers are reached.
     */
    private final List<AgoraEventHandler> handlers;

    public RtcEngineEventHandlerAdapter() {
        this.handlers = new ArrayList<>();
    }

    /**
     * The varargs array is copied into a new ArrayList so that addEventHandler and
     * removeEventHandler work; the fixed-size list from Arrays.asList would reject add. Calling
     * with no arguments gives an empty list. Passing an explicit null array makes Arrays.asList
     * throw NullPointerException.
     */
    public RtcEngineEventHandlerAdapter(AgoraEventHandler... handlers) {
        this.handlers = new ArrayList<>(Arrays.asList(handlers));
    }

    /**
     * There is no duplicate check: an already registered handler is appended again and then gets
     * every event twice.
     */
    public void addEventHandler(AgoraEventHandler handler) {
        this.handlers.add(handler);
    }

    /**
     * List.remove(Object) drops only the first element equal to the argument and does nothing if
     * none matches, so a handler added twice must be removed twice.
     */
    public void removeEventHandler(AgoraEventHandler handler) {
        this.handlers.remove(handler);
    }

    /**
     * Each forwarding method follows the same loop: it calls the matching method on every handler
     * in list order. An exception thrown by one handler stops the loop, so later handlers miss
     * that event.
     */
    @Override
    public void onWarning(int warn) {
        for (AgoraEventHandler handler : handlers) {
            handler.onWarning(warn);
        }
    }

    @Override
    public void onError(int err) {
        for (AgoraEventHandler handler : handlers) {
            handler.onError(err);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onRejoinChannelSuccess(channel, uid, elapsed);
        }
    }

    /**
     * The SDK stats object is converted once before the loop, so all handlers receive the same
     * converted instance rather than separate copies.
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {
        live.bunch.overlay.agora.RtcStats rtcStats = rtcStats(stats);
        for (AgoraEventHandler handler : handlers) {
            handler.onLeaveChannel(rtcStats);
        }
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        for (AgoraEventHandler handler : handlers) {
            handler.onClientRoleChanged(oldRole, newRole);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (AgoraEventHandler handler : handlers) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        for (AgoraEventHandler handler : handlers) {
            handler.onConnectionStateChanged(state, reason);
        }
    }

    @Override
    public void onConnectionLost() {
        for (AgoraEventHandler handler : handlers) {
            handler.onConnectionLost();
        }
    }

    @Override
    public void onApiCallExecuted(int err, String api, String result) {
        for (AgoraEventHandler handler : handlers) {
            handler.onApiCallExecuted(err, api, result);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        for (AgoraEventHandler handler : handlers) {
            handler.onTokenPrivilegeWillExpire(token);
        }
    }

    @Override
    public void onRequestToken() {
        for (AgoraEventHandler handler : handlers) {
            handler.onRequestToken();
        }
    }

    @Override
    public void onMicrophoneEnabled(boolean enabled) {
        for (AgoraEventHandler handler : handlers) {
            handler.onMicrophoneEnabled(enabled);
        }
    }

    /**
     * The SDK array is mapped to a new array of the same length, keeping each speaker's position.
     */
    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        // When speakers has length zero, the new array is empty and is still passed to every
        // handler along with totalVolume. A null speakers array would throw on .length before any
        // handler runs.
        live.bunch.overlay.agora.AudioVolumeInfo[] audioVolumeInfo = new live.bunch.overlay.agora.AudioVolumeInfo[speakers.length];
        for (int index = 0; index < speakers.length; index++) {
            AudioVolumeInfo volumeInfo = speakers[index];
            // Only uid and volume are carried over from each SDK entry; any other field on it is
            // dropped.
            audioVolumeInfo[index] = new live.bunch.overlay.agora.AudioVolumeInfo(volumeInfo.uid, volumeInfo.volume);
        }

        for (AgoraEventHandler handler : handlers) {
            handler.onAudioVolumeIndication(audioVolumeInfo, totalVolume);
        }
    }

    @Override
    public void onActiveSpeaker(int uid) {
        for (AgoraEventHandler handler : handlers) {
            handler.onActiveSpeaker(uid);
        }
    }

    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onFirstLocalAudioFrame(elapsed);
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onFirstRemoteAudioFrame(uid, elapsed);
        }
    }

    @Override
    public void onVideoStopped() {
        for (AgoraEventHandler handler : handlers) {
            handler.onVideoStopped();
        }
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onFirstLocalVideoFrame(width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        for (AgoraEventHandler handler : handlers) {
            handler.onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        for (AgoraEventHandler handler : handlers) {
            handler.onVideoSizeChanged(uid, width, height, rotation);
        }
    }

    @Override
    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
        for (AgoraEventHandler handler : handlers) {
            handler.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
        }
    }

    @Override
    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
        for (AgoraEventHandler handler : handlers) {
            handler.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        for (AgoraEventHandler handler : handlers) {
            handler.onAudioRouteChanged(routing);
        }
    }

    @Override
    public void onCameraReady() {
        for (AgoraEventHandler handler : handlers) {
            handler.onCameraReady();
        }
    }

    /**
     * The same Rect reference goes to every handler, so if one handler changes it, later handlers
     * see the change. The same applies to the exposure Rect below.
     */
    @Override
    public void onCameraFocusAreaChanged(Rect rect) {
        for (AgoraEventHandler handler : handlers) {
            handler.onCameraFocusAreaChanged(rect);
        }
    }

    @Override
    public void onCameraExposureAreaChanged(Rect rect) {
        for (AgoraEventHandler handler : handlers) {
            handler.onCameraExposureAreaChanged(rect);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        live.bunch.overlay.agora.RtcStats rtcStats = rtcStats(stats);
        for (AgoraEventHandler handler : handlers) {
            handler.onRtcStats(rtcStats);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (AgoraEventHandler handler : handlers) {
            handler.onLastmileQuality(quality);
        }
    }

    /**
     * The uplink and downlink reports are read without null checks, so a missing report throws
     * before any handler is called.
     */
    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        LastmileProbeResult.LastmileProbeOneWayResult uplink = result.uplinkReport;
        LastmileProbeResult.LastmileProbeOneWayResult downlink = result.downlinkReport;

        // The nested structure is rebuilt as state and round-trip time plus two one-way results,
        // each holding packet loss rate, jitter and available bandwidth in that constructor order.
        live.bunch.overlay.agora.LastmileProbeResult probeResult = new live.bunch.overlay.agora.LastmileProbeResult(
                result.state, result.rtt,
                new live.bunch.overlay.agora.LastmileProbeOneWayResult(uplink.packetLossRate, uplink.jitter, uplink.availableBandwidth),
                new live.bunch.overlay.agora.LastmileProbeOneWayResult(downlink.packetLossRate, downlink.jitter, downlink.availableBandwidth)
        );

        for (AgoraEventHandler handler : handlers) {
            handler.onLastmileProbeResult(probeResult);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (AgoraEventHandler handler : handlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        // Five fields are copied positionally; reordering these arguments would silently swap
        // values of the same type in the target constructor.
        live.bunch.overlay.agora.LocalVideoStats localVideoStats = new live.bunch.overlay.agora.LocalVideoStats(
                stats.sentBitrate,
                stats.sentFrameRate,
                stats.targetBitrate,
                stats.targetFrameRate,
                stats.qualityAdaptIndication
        );

        for (AgoraEventHandler handler : handlers) {
            handler.onLocalVideoStats(localVideoStats);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        // The remote video stats copy keeps uid, dimensions, received bitrate and stream type,
        // again by position.
        live.bunch.overlay.agora.RemoteVideoStats remoteVideoStats = new live.bunch.overlay.agora.RemoteVideoStats(
                stats.uid,
                stats.width,
                stats.height,
                stats.receivedBitrate,
                stats.rxStreamType
        );

        for (AgoraEventHandler handler : handlers) {
            handler.onRemoteVideoStats(remoteVideoStats);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        // The remote audio copy keeps uid, quality, the two delay values and the loss rate.
        live.bunch.overlay.agora.RemoteAudioStats rawStats = new live.bunch.overlay.agora.RemoteAudioStats(
                stats.uid,
                stats.quality,
                stats.networkTransportDelay,
                stats.jitterBufferDelay,
                stats.audioLossRate
        );

        for (AgoraEventHandler handler : handlers) {
            handler.onRemoteAudioStats(rawStats);
        }
    }

    @Override
    public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
        for (AgoraEventHandler handler : handlers) {
            handler.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
        }
    }

    @Override
    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
        for (AgoraEventHandler handler : handlers) {
            handler.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
        }
    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        for (AgoraEventHandler handler : handlers) {
            handler.onAudioMixingStateChanged(state, errorCode);
        }
    }

    @Override
    public void onAudioMixingFinished() {
        for (AgoraEventHandler handler : handlers) {
            handler.onAudioMixingFinished();
        }
    }

    @Override
    public void onAudioEffectFinished(int soundId) {
        for (AgoraEventHandler handler : handlers) {
            handler.onAudioEffectFinished(soundId);
        }
    }

    @Override
    public void onStreamPublished(String url, int error) {
        for (AgoraEventHandler handler : handlers) {
            handler.onStreamPublished(url, error);
        }
    }

    @Override
    public void onStreamUnpublished(String url) {
        for (AgoraEventHandler handler : handlers) {
            handler.onStreamUnpublished(url);
        }
    }

    @Override
    public void onTranscodingUpdated() {
        for (AgoraEventHandler handler : handlers) {
            handler.onTranscodingUpdated();
        }
    }

    @Override
    public void onStreamInjectedStatus(String url, int uid, int status) {
        for (AgoraEventHandler handler : handlers) {
            handler.onStreamInjectedStatus(url, uid, status);
        }
    }

    /**
     * The byte array is passed by reference to each handler in turn, so a handler that changes its
     * contents alters what every later handler receives.
     */
    @Override
    public void onStreamMessage(int uid, int streamId, byte[] bytes) {
        for (AgoraEventHandler handler : handlers) {
            handler.onStreamMessage(uid, streamId, bytes);
        }
    }

    @Override
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        for (AgoraEventHandler handler : handlers) {
            handler.onStreamMessageError(uid, streamId, error, missed, cached);
        }
    }

    @Override
    public void onMediaEngineLoadSuccess() {
        for (AgoraEventHandler handler : handlers) {
            handler.onMediaEngineLoadSuccess();
        }
    }

    @Override
    public void onMediaEngineStartCallSuccess() {
        for (AgoraEventHandler handler : handlers) {
            handler.onMediaEngineStartCallSuccess();
        }
    }

    /**
     * Each handler gets the raw state change and, right after it, a derived enabled call before
     * the next handler is reached. For state 1 with two handlers A and B, the order is
     * A.onLocalVideoStateChanged(1, error), A.onLocalVideoEnabled(true), then the same two calls
     * on B.
     */
    @Override
    public void onLocalVideoStateChanged(int localVideoState, int error) {
        for (AgoraEventHandler handler : handlers) {
            handler.onLocalVideoStateChanged(localVideoState, error);
            // Only states 1 and 0 produce the derived call. Any other state value is forwarded
            // only as the raw state change.
            if (localVideoState == 1)
                handler.onLocalVideoEnabled(true);
            else if (localVideoState == 0)
                handler.onLocalVideoEnabled(false);
        }
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        for (AgoraEventHandler handler : handlers) {
            handler.onLocalAudioStateChanged(state, error);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    /**
     * Unlike the local video case, every handler first receives the raw state change, and only
     * then does a separate pass deliver the derived mute call.
     */
    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (AgoraEventHandler handler : handlers) {
            handler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }

        // Both the state and the reason must match. A STOPPED state with any other reason produces
        // no mute call, and the derived mute event reaches handlers after every raw
        // onRemoteVideoStateChanged call.
        if (state == io.agora.rtc.Constants.REMOTE_VIDEO_STATE_STOPPED && reason == io.agora.rtc.Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED) {
            for (AgoraEventHandler handler : handlers) {
                handler.onUserMuteVideo(uid, true);
            }
        }

        // The unmute is reported only when decoding resumes because the remote side unmuted.
        // Decoding that resumes for any other reason is forwarded only as the raw state change.
        if (state == io.agora.rtc.Constants.REMOTE_VIDEO_STATE_DECODING && reason == io.agora.rtc.Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED) {
            for (AgoraEventHandler handler : handlers) {
                handler.onUserMuteVideo(uid, false);
            }
        }
    }

    /**
     * onLeaveChannel and onRtcStats share this helper, so both events deliver the same thirteen
     * fields in the same positional order: duration, byte totals, overall, audio and video
     * bitrates each way, user count, last-mile delay and the two CPU figures.
     */
    private static live.bunch.overlay.agora.RtcStats rtcStats(RtcStats stats) {
        return new live.bunch.overlay.agora.RtcStats(stats.totalDuration, stats.txBytes, stats.rxBytes,
                stats.txKBitRate, stats.rxKBitRate, stats.txAudioKBitRate,
                stats.rxAudioKBitRate, stats.txVideoKBitRate, stats.rxVideoKBitRate,
                stats.users, stats.lastmileDelay, stats.cpuTotalUsage, stats.cpuAppUsage);
    }
}
