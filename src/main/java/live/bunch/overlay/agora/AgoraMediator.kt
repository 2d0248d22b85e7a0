/*
 * Adapts an AgoraManager to the AgoraConnection interface and keeps a MutableChannel model of the
 * current call in step with engine events. Engine callbacks reach one RtcEngineEventHandlerAdapter
 * registered with the manager. The private core handler attached to it creates the channel on
 * join, clears it on leave, and updates local and remote members in between. Mute methods call the
 * engine first and change the model only when the engine returns 0. Most other methods pass
 * straight through to the manager or its mRtcEngine.
 */
package live.bunch.overlay.agora

import android.content.Context
import android.view.View

import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap

import io.agora.rtc.IRtcEngineEventHandler

import live.bunch.agora.AgoraManager
import live.bunch.overlay.BuildConfig
import live.bunch.overlay.model.Channel
import live.bunch.overlay.model.ChannelMember
import live.bunch.overlay.model.MutableChannel

class AgoraMediator(
    private val mgr: AgoraManager
) : AgoraConnection
{
    // One adapter is registered with the manager, and both the core handler and handlers added
    // through addEventHandler are attached to it rather than to the manager directly.
    private val eventHandlerAdapter = RtcEngineEventHandlerAdapter()
    // Null until a join succeeds and again after leaving. Only the core handler assigns it, while
    // the mute methods and reloadLocalMember change its members.
    override var currentChannel: MutableChannel? = null
        private set

    private val coreAgoraEventHandler = object : AgoraEventHandler()
    {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int)
        {
            super.onJoinChannelSuccess(channel, uid, elapsed)

            // A fresh channel replaces any earlier one, so members from a previous session are not
            // carried over. The local member is rebuilt from the manager's current mute state.
            currentChannel = MutableChannel(
                channel, uid, localMember()
            )
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats)
        {
            super.onLeaveChannel(stats)

            currentChannel = null
        }

        override fun onLocalVideoEnabled(enabled: Boolean)
        {
            super.onLocalVideoEnabled(enabled)

            // The !! assertions here and in the member callbacks below require a joined channel.
            // An event that arrives while currentChannel is null throws.
            currentChannel!!.updateLocalMember { member ->
                member.copy(videoEnabled = enabled)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int)
        {
            super.onUserJoined(uid, elapsed)

            // A remote member starts with only its uid given. Its audio and video flags are set
            // later by the first-frame and mute callbacks.
            currentChannel!!.addRemoteMember(uid, ChannelMember(uid))
        }

        override fun onUserOffline(uid: Int, reason: Int)
        {
            super.onUserOffline(uid, reason)

            currentChannel!!.removeRemoteMember(uid)
        }

        override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int)
        {
            super.onFirstRemoteAudioFrame(uid, elapsed)

            // The first decoded audio frame only ever sets audioEnabled to true. Only the mute
            // callback can turn it back off.
            currentChannel!!.updateRemoteMember(uid) { member ->
                member.copy(audioEnabled = true)
            }
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int)
        {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed)

            currentChannel!!.updateRemoteMember(uid) { member ->
                member.copy(videoEnabled = true)
            }
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean)
        {
            super.onUserMuteAudio(uid, muted)

            // The mute flag is inverted into the enabled flag, so muted = true gives audioEnabled
            // = false. audioMuted is left to muteRemoteAudioStream.
            currentChannel!!.updateRemoteMember(uid) { member ->
                member.copy(audioEnabled = !muted)
            }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean)
        {
            super.onUserMuteVideo(uid, muted)

            currentChannel!!.updateRemoteMember(uid) { member ->
                member.copy(videoEnabled = !muted)
            }
        }
    }

    init
    {
        // The core handler is attached at construction, so the channel model follows events from
        // the first callback, whatever handlers are added later.
        mgr.addRtcEngineEventHandler(eventHandlerAdapter)
        eventHandlerAdapter.addEventHandler(coreAgoraEventHandler)

        if(BuildConfig.DEBUG_AGORA_EVENTS)
        {
            // The logger is registered with the manager directly, bypassing the adapter, and is
            // added only when the debug build flag is on.
            mgr.addRtcEngineEventHandler(RtcEngineEventLogger())
        }
    }

    /* life cycle
    ----------------------------------------------------------------------------------*/

    override fun init(context: Context, options: ReadableMap): Int =
        mgr.init(context, options)

    override val isInitialized: Boolean get() = mgr.isInitialized()

    /* event handlers
    ----------------------------------------------------------------------------------*/

    override fun addEventHandler(handler: AgoraEventHandler) =
        eventHandlerAdapter.addEventHandler(handler)

    override fun removeEventHandler(handler: AgoraEventHandler) =
        eventHandlerAdapter.removeEventHandler(handler)

    /* channel management
    ----------------------------------------------------------------------------------*/

    override fun joinChannel(
        token: String?, channelName: String,
        optionalInfo: String?, uid: Int
    ): Int
    {
        val map = JavaOnlyMap()

        // A null token or optionalInfo is left out of the map entirely rather than stored as a
        // null value.
        if(token != null)
            map.putString("token", token)

        map.putString("channelName", channelName)

        if(optionalInfo != null)
            map.putString("optionalInfo", optionalInfo)

        map.putInt("uid", uid)

        // The manager's result code is returned unchanged. currentChannel is set later by
        // onJoinChannelSuccess, not here.
        return mgr.joinChannel(map)
    }

    override fun leaveChannel() = mgr.leaveChannel()

    /* media
    ----------------------------------------------------------------------------------*/

    override fun startPreview()
    {
        mgr.mRtcEngine.startPreview()
    }

    override fun stopPreview() = mgr.stopPreview()

    override fun setupLocalVideoPreview() = mgr.setupLocalTextureView()

    override fun removeLocalVideoPreview() = mgr.removeLocalTextureView()

    override fun setupRemoteVideoPreview(uid: Int) = mgr.setupRemoteVideo(uid)

    override fun removeVideoPreview(uid: Int) = mgr.removeSurfaceView(uid)

    override fun localVideoPreview(): View? = mgr.getLocalTextureView()

    override fun videoPreview(uid: Int): View? = mgr.getSurfaceView(uid)

    override fun switchCamera() = mgr.switchCamera()

    /* streams
    ----------------------------------------------------------------------------------*/

    // Local Streams

    override fun muteLocalAudioStream(muted: Boolean): Int =
        mgr.mRtcEngine.muteLocalAudioStream(muted).also { err ->
            if(err == 0)
            {
                // The stored flag is read back from the manager instead of taken from the
                // argument. Nothing changes when there is no channel or when the engine returns a
                // nonzero code.
                currentChannel?.updateLocalMember { member ->
                    member.copy(audioMuted = isLocalAudioStreamMuted)
                }
            }
        }

    override fun muteLocalVideoStream(muted: Boolean): Int =
        mgr.mRtcEngine.muteLocalVideoStream(muted).also { err ->
            if(err == 0)
            {
                currentChannel?.updateLocalMember { member ->
                    member.copy(videoMuted = isLocalVideoStreamMuted)
                }
            }
        }

    override fun setAudioRouteToSpeakerphone(enabled: Boolean): Int =
        mgr.mRtcEngine.setEnableSpeakerphone(enabled)

    override val isLocalAudioStreamMuted: Boolean get() =
        mgr.isLocalAudioStreamMuted()

    override val isLocalVideoStreamMuted: Boolean get() =
        mgr.isLocalVideoStreamMuted()

    override val isUsingFrontCamera: Boolean get() =
        mgr.isUsingFrontCamera()

    override val isSpeakerphoneEnabled: Boolean get() =
        mgr.mRtcEngine.isSpeakerphoneEnabled

    // Remote Streams

    override val isMutingAllRemoteAudioStreams: Boolean get()
    {
        val remoteMembers: Map<Int, ChannelMember>? = currentChannel?.remoteMembers

        // True only when at least one remote member exists and every one is audioMuted. For
        // example, 2 muted out of 3 gives false, and an empty or absent channel gives false.
        return remoteMembers!= null &&
                remoteMembers.isNotEmpty() &&
                remoteMembers.values.filter { it.audioMuted }.size == remoteMembers.size
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int
    {
        var err = 0

        // Every member is tried even after a failure. err keeps the last nonzero code, so 0 means
        // every call succeeded or there was no channel.
        currentChannel?.let { ch ->
            ch.remoteMembers.values.forEach { member ->
                with(muteRemoteAudioStream(member.id, muted))
                {
                    if(this != 0)
                        err = this
                }
            }
        }
        return err
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int =
        mgr.mRtcEngine.muteRemoteAudioStream(uid, muted).also { err ->
            if(err == 0)
            {
                // The requested value is stored as given, and only after the engine reports
                // success.
                currentChannel?.updateRemoteMember(uid) { member ->
                    member.copy(audioMuted = muted)
                }
            }
        }

    override fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int =
        mgr.mRtcEngine.muteRemoteVideoStream(uid, muted).also { err ->
            if(err == 0)
            {
                currentChannel?.updateRemoteMember(uid) { member ->
                    member.copy(videoMuted = muted)
                }
            }
        }

    /* misc
    ----------------------------------------------------------------------------------*/

    override fun reloadLocalMember()
    {
        // The local member is rebuilt from scratch, which resets both enabled flags to true and
        // re-reads both mute states.
        currentChannel?.updateLocalMember { localMember() }
    }

    // The local member always has id 0, not the uid passed to onJoinChannelSuccess, and both of
    // its enabled flags are set to true.
    private fun localMember() = ChannelMember(
        id = 0,
        audioEnabled = true,
        videoEnabled = true,
        audioMuted = isLocalAudioStreamMuted,
        videoMuted = isLocalVideoStreamMuted
    )
}
