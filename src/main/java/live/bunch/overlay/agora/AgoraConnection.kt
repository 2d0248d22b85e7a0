/*
 * Declares the contract for a video and voice channel. It covers setup from a React Native options
 * map, joining and leaving a channel, local and remote video views, muting, speaker routing, and
 * registering event listeners. Read-only properties expose state such as whether setup has run,
 * the current channel, camera facing and mute flags. Most actions return an Int that the
 * implementation fills in.
 */
package live.bunch.overlay.agora

import android.content.Context
import android.view.View
import com.facebook.react.bridge.ReadableMap
import live.bunch.overlay.model.Channel

/**
 * Top-level uid constant shared by callers and implementations, so all of them compare against one
 * value for the local user.
 */
const val LOCAL_USER_UID = 0

interface AgoraConnection {
    /**
     * Options come from the JavaScript side as an untyped ReadableMap, so their keys are not
     * checked by the compiler here.
     */
    fun init(context: Context, options: ReadableMap): Int
    fun switchCamera(): Int
    fun reloadLocalMember()
    /**
     * The return type is nullable, so callers must handle having no view for the given uid.
     */
    fun videoPreview(uid: Int): View?
    fun setupLocalVideoPreview(): Int
    fun setupRemoteVideoPreview(uid: Int): Int
    /**
     * Only channelName and uid are required; token and optionalInfo may be null.
     */
    fun joinChannel(token: String?, channelName: String, optionalInfo: String?, uid: Int): Int
    fun leaveChannel(): Int
    fun stopPreview()
    fun startPreview()
    fun addEventHandler(handler: AgoraEventHandler)
    fun removeEventHandler(handler: AgoraEventHandler)
    val isInitialized: Boolean
    fun muteLocalVideoStream(muted: Boolean): Int
    fun muteLocalAudioStream(muted: Boolean): Int
    fun muteAllRemoteAudioStreams(muted: Boolean): Int
    fun localVideoPreview(): View?
    val isLocalVideoStreamMuted: Boolean
    val isLocalAudioStreamMuted: Boolean
    fun removeVideoPreview(uid: Int)
    fun removeLocalVideoPreview()
    val isUsingFrontCamera: Boolean
    fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int
    fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int
    val currentChannel: Channel?
    fun setAudioRouteToSpeakerphone(enabled: Boolean): Int
    val isSpeakerphoneEnabled: Boolean
    val isMutingAllRemoteAudioStreams: Boolean
}
