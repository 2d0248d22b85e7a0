/*
 * Wraps one lazily created Agora RTC engine so the app can join a channel, render local and remote
 * video, mute or hide individual users, and exchange small data-stream messages. Engine callbacks
 * arrive in engineEventHandler, which updates shared state flows: remoteUsers, mapping,
 * activeSpeakerId, audioRoute and the connection state. Those flows feed remoteParticipants and
 * each participant's own flows. join suspends until onJoinChannelSuccess or onError calls
 * joinChannelCallback, after first leaving any current channel. Per-user calls take account ids,
 * which are turned into numeric uids through mapping, so they do nothing for users whose account
 * info has not yet arrived.
 */
package live.bunch.video

import android.content.Context
import android.view.TextureView

import co.touchlab.kermit.Logger

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.DataStreamConfig
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.UserInfo
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import live.bunch.model.AgoraConfig
import live.bunch.model.PartyMode
import live.bunch.model.RtcRawInboundMessage
import live.bunch.model.RtcToken
import live.bunch.model.RtcUserId
import live.bunch.model.media.AudioRoute
import live.bunch.network.ApiResult
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.video.participant.RemoteVideoParticipantImpl

class AgoraVideoImpl(
    private val context: Context,
    private val config: AgoraConfig,
    private val scope: CoroutineScope,
) : VideoViewProvider, VideoController, MuteController, RtcMessenger {

    private val logger = Logger.withTag("AgoraVideoImpl")

    private val appId = config.appId.id
    /**
     * Creation is lazy because engineEventHandler is declared further down. An eager initializer
     * here would run before that property is set and would pass null as the handler.
     */
    private val rtcEngine: RtcEngine by lazy {
        RtcEngine.create(context, appId, engineEventHandler).apply {
            enableAudio()
            // The third argument turns on voice activity detection, which fills the vad field that
            // onAudioVolumeIndication reads for the local user.
            enableAudioVolumeIndication(
                config.audioIndicationIntervalMs,
                config.audioIndicationSmoothingFactor,
                true,
            )
            setAudioProfile(
                1,
                Constants.AUDIO_SCENARIO_DEFAULT,
            )
            // Lets the setRemoteVoicePosition calls in setUserGain and onUserJoined take effect.
            enableSoundPositionIndication(true)
            setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            // The broadcaster role in live-broadcasting mode means this client publishes its own
            // streams as well as receiving others.
            setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_320x240,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                    VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE,
                )
            )
            setParameters("{\"che.audio.opensl\": true}")
            setDefaultAudioRoutetoSpeakerphone(true)
        }
    }
    /**
     * Shared with localMedia and written only by onAudioRouteChanged.
     */
    private val audioRoute: MutableStateFlow<AudioRoute> = MutableStateFlow(AudioRoute.DEFAULT)
    /**
     * Maps the engine's numeric uid to the account id, filled by onUserInfoUpdated and emptied by
     * clearLocalUserStates. A user stays hidden from remoteParticipants until its uid is present
     * here.
     */
    private val mapping: MutableStateFlow<Map<Int, RtcUserId.Agora>> = MutableStateFlow(emptyMap())
    /**
     * Holds the loudest remote uid from the latest remote volume report; each participant derives
     * isActiveSpeaker from it.
     */
    private val activeSpeakerId: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Written only through setPartyMode during join and read by the engine callbacks to choose
     * per-mode behaviour.
     */
    private var partyMode: PartyMode? = null

    private var localAuth: VideoAuth? = null
    /**
     * Must be set through setAuthToken before join, because join reads it with !! and would throw.
     */
    private var rtcToken: RtcToken? = null
    private var tokenRenewer: VideoController.TokenRenewer? = null

    /**
     * Set by onLocalUserRegistered and cleared at the start of every leave(callback);
     * onNetworkQuality compares against it.
     */
    private var localUid: Int? = null
    /**
     * Keyed by numeric uid; entries are added in onUserJoined, removed in onUserOffline and wiped
     * by clearLocalUserStates.
     */
    private val remoteUsers: MutableStateFlow<Map<Int, RemoteVideoParticipantImpl>> = MutableStateFlow(emptyMap())

    /**
     * Building this controller also starts a collector in scope. Whenever incoming audio turns
     * unmuted (a false value), the collector reapplies each participant's own mute flag through
     * setUserMuted, so per-user mutes survive a global unmute.
     */
    override val localMedia: LocalMediaControllerImpl by lazy {
        LocalMediaControllerImpl(
            rtcEngine = rtcEngine,
            context = context,
            audioRoute = audioRoute,
        ).also {
            scope.launch {
                isAllIncomingAudioMuted
                    .filterNot { muted -> muted }
                    .collect {
                        // Participants whose id is still unmapped are skipped; first() reads the
                        // id flow's current value.
                        remoteUsers.value.values.forEach { participant ->
                            val id = participant.id.first() ?: return@forEach
                            setUserMuted(id, participant.isMuted.value)
                        }
                    }
            }
        }
    }

    /**
     * A remote user is listed only when it is in remoteUsers and mapping also has its account. For
     * example, uid 42 that has joined but has no onUserInfoUpdated yet is left out, and it appears
     * once mapping gains 42.
     */
    private val _participants = combine(
        remoteUsers,
        mapping,
        ::Pair,
    ).map { (users, mapping) ->
        users
            .filterKeys { key ->
                mapping[key] != null
            }.values
            .toList()
    }
    private val _connectionState = MutableStateFlow(VideoController.ConnectionState.Disconnected)

    override val remoteParticipants: Flow<List<RemoteVideoParticipant>>
        get() = _participants

    override val connectionState: Flow<VideoController.ConnectionState>
        get() = _connectionState

    /**
     * The view is only created here; nothing draws into it until renderLocalView or
     * renderRemoteView is called.
     */
    override fun getVideoTextureView(context: Context): TextureView {
        return RtcEngine.CreateTextureView(context)
    }

    override fun renderLocalView(textureView: TextureView) {
        localMedia.renderer = textureView
    }

    override fun stopLocalRender() {
        localMedia.renderer = null
    }

    /**
     * Finds the uid whose participant id currently equals identifier and detaches its canvas by
     * passing a null view; nothing happens when no participant matches.
     */
    override fun stopRemoteRender(identifier: RtcUserId) {
        remoteUsers.value
            .filterValues { participants -> runBlocking { participants.id.first() } == identifier }
            .keys
            .firstOrNull()
            ?.let { uid -> rtcEngine.setupRemoteVideo(VideoCanvas(null, USER_RENDER_MODE, uid)) }
    }

    /**
     * Same lookup as stopRemoteRender, but attaches textureView with the shared hidden render
     * mode.
     */
    override fun renderRemoteView(identifier: RtcUserId, textureView: TextureView) {
        remoteUsers.value
            .filterValues { participants -> runBlocking { participants.id.first() } == identifier }
            .keys
            .firstOrNull()
            ?.let { uid -> rtcEngine.setupRemoteVideo(VideoCanvas(textureView, USER_RENDER_MODE, uid)) }
    }

    /**
     * Reverse lookup over mapping; returns null for an unknown account, and with duplicate
     * accounts the first entry in iteration order wins.
     */
    private fun getUidFromRtcUserId(rtcId: RtcUserId): Int? =
        mapping.value.entries.find { (_, rtcUserId) -> rtcUserId == rtcId }?.key

    /**
     * Reading this property forces creation of localMedia, and therefore of the engine.
     */
    val isAllIncomingAudioMuted: Flow<Boolean> get() = localMedia.isAllIncomingAudioMuted

    /**
     * Returns null when the account is unmapped or its uid is no longer in remoteUsers.
     * isAudioEnabled reflects this client's mute choice, not whether the remote user is sending.
     */
    override fun getUserVideoAudioState(identifier: RtcUserId): UserVideoAudioState? {
        val uid = getUidFromRtcUserId(identifier) ?: return null
        val participant = remoteUsers.value[uid] ?: return null
        return UserVideoAudioState(
            isVideoEnabled = participant.isVideoEnabled.value,
            isAudioEnabled = !participant.isMuted.value,
        )
    }

    /**
     * The participant's flag changes only when the engine returns 0, meaning success. Afterwards
     * the global mute is reapplied while it is on, so unmuting one user does not let that user be
     * heard.
     */
    override fun setUserMuted(identifier: RtcUserId, isMuted: Boolean) {
        getUidFromRtcUserId(identifier)?.let { uid ->
            if (rtcEngine.muteRemoteAudioStream(uid, isMuted) == 0) {
                remoteUsers.value[uid]?.setIsMuted(isMuted)
            }
            if (localMedia.isAllIncomingAudioMuted.value) {
                rtcEngine.muteAllRemoteAudioStreams(true)
            }
        }
    }

    /**
     * The engine call takes a mute flag, so enabled is inverted; participant state follows only on
     * a 0 result.
     */
    override fun setUserVideoEnabled(identifier: RtcUserId, enabled: Boolean) {
        getUidFromRtcUserId(identifier)?.let { uid ->
            if (rtcEngine.muteRemoteVideoStream(uid, !enabled) == 0) {
                remoteUsers.value[uid]?.setIsVideoEnabled(enabled)
            }
        }
    }

    /**
     * Keeps the voice centred with pan 0.0 and passes gain through as the engine's gain argument.
     */
    override fun setUserGain(identifier: RtcUserId, gain: Float) {
        getUidFromRtcUserId(identifier)?.let { uid ->
            rtcEngine.setRemoteVoicePosition(uid, 0.0, gain.toDouble())
        }
    }

    /**
     * Returns at once; completion is reported later through onLeaveChannel.
     */
    override fun leave() {
        logger.d { "Leaving channel" }
        rtcEngine.leaveChannel()
    }

    /**
     * Keeps the token for later joins and renews it on the current session.
     */
    override fun setAuthToken(token: RtcToken) {
        rtcToken = token
        rtcEngine.renewToken(token.rawValue)
    }

    /**
     * Keeps a copy for the event callbacks and passes the mode to localMedia.
     */
    private fun setPartyMode(value: PartyMode) {
        partyMode = value
        localMedia.partyMode = value
    }

    /**
     * Set by join and invoked at most once: onJoinChannelSuccess passes null, onError passes the
     * code, and both clear it so the continuation is never resumed twice.
     */
    private var joinChannelCallback: ((error: Int?) -> Unit)? = null
    /**
     * Set by leave(callback) and consumed by onLeaveChannel.
     */
    private var leaveChannelCallback: (() -> Unit)? = null

    /**
     * Leaves any current channel first, then configures the mode and joins. A null result means
     * success; ERR_TOKEN_EXPIRED becomes RtcTokenExpiredException, and any other code becomes a
     * generic failure carrying that code. authentication.uid must be RtcUserId.Agora or the cast
     * throws. The coroutine stays suspended if neither callback fires.
     */
    override suspend fun join(authentication: VideoAuth, partyMode: PartyMode): ApiResult<Unit> = suspendCoroutine { continuation ->
        leave {
            clearLocalUserStates()
            localAuth = authentication
            setPartyMode(partyMode)
            // VOICE_ONLY turns off the video module and VIDEO turns it on; any other mode keeps
            // the previous video state.
            when (partyMode) {
                PartyMode.VOICE_ONLY -> rtcEngine.disableVideo()
                PartyMode.VIDEO -> rtcEngine.enableVideo()
                else -> Unit
            }
            // Runs after setPartyMode so localMedia sees the new mode.
            localMedia.updateVideoRecordingState()
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true)
            // Registered before the join call so the engine's success or error callback finds it.
            joinChannelCallback = { error ->
                continuation.resume(
                    when (error) {
                        null -> apiSuccess(Unit)

                        Constants.ERR_TOKEN_EXPIRED -> apiFailure(
                            RtcTokenExpiredException()
                        )
                        else -> apiFailure(Exception("Join failed with error code: $error"))
                    }
                )
            }
            logger.d { "Joining channel $authentication " }
            // Joins by account string; the engine reports the resulting numeric uid through
            // onLocalUserRegistered.
            rtcEngine.joinChannelWithUserAccount(
                rtcToken!!.rawValue,
                authentication.channel.rawValue,
                (authentication.uid as RtcUserId.Agora).rawValue,
                ChannelMediaOptions().apply {
                    // Remote audio is subscribed automatically in VIDEO and VOICE_ONLY modes, and
                    // remote video only in VIDEO mode; other modes auto-subscribe neither stream.
                    autoSubscribeAudio = partyMode == PartyMode.VIDEO || partyMode == PartyMode.VOICE_ONLY
                    autoSubscribeVideo = partyMode == PartyMode.VIDEO
                }
            )
        }
    }

    /**
     * When the engine is already disconnected, the callback runs synchronously. Otherwise it is
     * stored and runs only when onLeaveChannel fires after the public leave.
     */
    private fun leave(callback: () -> Unit) {
        this.localUid = null
        if (rtcEngine.getConnectionState() == Constants.CONNECTION_STATE_DISCONNECTED) {
            callback()
        } else {
            this.leaveChannelCallback = {
                callback()
            }
            leave()
        }
    }

    /**
     * Detaches the local view and every remote canvas, including uids that have no account mapping
     * yet.
     */
    fun cancelAllRendering() {
        localMedia.renderer = null
        remoteUsers.value.keys.forEach { uid ->
            rtcEngine.setupRemoteVideo(VideoCanvas(null, USER_RENDER_MODE, uid))
        }
    }

    private fun clearLocalUserStates() {
        mapping.tryEmit(emptyMap())
        remoteUsers.tryEmit(emptyMap())
    }

    override fun setTokenRenewer(renewer: VideoController.TokenRenewer) {
        this.tokenRenewer = renewer
    }

    /**
     * Assigned after each successful join and cleared on leave; while it is null, broadcastMessage
     * sends nothing.
     */
    private var dataStreamId: Int? = null
    private fun createDataStream() {
        // The stream is unordered and not synced with audio, so messages can arrive out of order.
        val config = DataStreamConfig().apply {
            syncWithAudio = false
            ordered = false
        }
        val streamId: Int = rtcEngine.createDataStream(config)
        // A negative return is an engine error code and leaves dataStreamId unchanged.
        if (streamId >= 0) {
            logger.d { "createDataStream successfully created data stream" }
            dataStreamId = streamId
        } else {
            logger.e { "createDataStream failed to create data stream" }
        }
    }

    /**
     * The single extra slot lets tryEmit succeed while a collector is busy. tryEmit drops a
     * message once the buffer is full, and also drops it when no collector is present.
     */
    override val messages = MutableSharedFlow<RtcRawInboundMessage>(extraBufferCapacity = 1)
    override fun broadcastMessage(message: ByteArray) {
        dataStreamId?.let { streamId -> rtcEngine.sendStreamMessage(streamId, message) }
    }

    private val engineEventHandler = object : IRtcEngineEventHandler() {
        override fun onAudioRouteChanged(routing: Int) {
            // Any route code not listed falls back to DEFAULT.
            audioRoute.value = when (routing) {
                Constants.AUDIO_ROUTE_DEFAULT -> AudioRoute.DEFAULT
                Constants.AUDIO_ROUTE_HEADSET -> AudioRoute.HEADSET
                Constants.AUDIO_ROUTE_EARPIECE -> AudioRoute.EARPIECE
                Constants.AUDIO_ROUTE_HEADSETNOMIC -> AudioRoute.HEADSET_NO_MIC
                Constants.AUDIO_ROUTE_SPEAKERPHONE -> AudioRoute.SPEAKERPHONE
                Constants.AUDIO_ROUTE_LOUDSPEAKER -> AudioRoute.LOUDSPEAKER
                Constants.AUDIO_ROUTE_HEADSETBLUETOOTH -> AudioRoute.HEADSET_BLUETOOTH
                else -> AudioRoute.DEFAULT
            }
            logger.d { "onAudioRouteChanged: $routing ${audioRoute.value}" }
        }

        override fun onFirstLocalAudioFramePublished(elapsed: Int) {
            logger.d { "onFirstLocalAudioFramePublished $elapsed" }
            localMedia.onFirstAudioFramePublished()
        }

        override fun onFirstLocalVideoFrame(source: Constants.VideoSourceType?, width: Int, height: Int, elapsed: Int) {
            logger.d { "onFirstLocalVideoFrame $source $width $height $elapsed" }
            localMedia.onFirstVideoFrameAvailable()
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            logger.d { "onFirstRemoteVideoFrame $uid $width $height $elapsed" }
            remoteUsers.value[uid]?.onFirstVideoFrameAvailable()
        }

        // Resumes the pending join, then notifies localMedia, applies the per-mode remote video
        // mute and opens the data stream.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            logger.d { "onJoinChannelSuccess $channel $uid $elapsed" }
            joinChannelCallback?.invoke(null)
            joinChannelCallback = null
            localMedia.onChannelJoined()
            when (partyMode) {
                PartyMode.VIDEO -> rtcEngine.muteAllRemoteVideoStreams(false)
                PartyMode.VOICE_ONLY -> rtcEngine.muteAllRemoteVideoStreams(true)
                else -> Unit
            }
            createDataStream()
        }

        // The callback is read and cleared before it is invoked, so a callback that starts another
        // leave can register its own without it being wiped.
        override fun onLeaveChannel(stats: RtcStats?) {
            logger.d { "onLeaveChannel $stats" }
            clearLocalUserStates()
            localMedia.onChannelLeft()
            val callback = leaveChannelCallback
            leaveChannelCallback = null
            callback?.invoke()
            dataStreamId = null
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            logger.d { "onLocalAudioStateChanged $state $error" }
        }

        override fun onLocalUserRegistered(uid: Int, userAccount: String?) {
            logger.d { "onLocalUserRegistered $uid $userAccount" }
            localUid = uid
        }

        override fun onLocalVideoStateChanged(source: Constants.VideoSourceType?, state: Int, error: Int) {
            logger.d { "onLocalVideoStateChanged $source $state $error" }
        }

        // A link counts as good if either direction is good; for example, tx BAD with rx GOOD does
        // not flag a poor connection. uid 0 means the local user.
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            val isNetworkQualityGood = isQualityGood(txQuality) || isQualityGood(rxQuality)
            logger.d { "onNetworkQuality $uid $txQuality $rxQuality" }
            if (uid == 0 || isLocalUid(uid)) {
                localMedia.setHasPoorConnection(!isNetworkQualityGood)
            } else {
                remoteUsers.value[uid]?.setHasPoorConnection(!isNetworkQualityGood)
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            logger.d { "onRemoteAudioStateChanged $uid $state $reason $elapsed" }
            // STARTING and DECODING count as sending; every other state counts as not sending.
            when (state) {
                Constants.REMOTE_AUDIO_STATE_STARTING,
                Constants.REMOTE_AUDIO_STATE_DECODING -> {
                    remoteUsers.value[uid]?.isSendingAudio(true)
                }
                else -> {
                    remoteUsers.value[uid]?.isSendingAudio(false)
                }
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            logger.d { "onRemoteVideoStateChanged $uid $state $reason $elapsed" }
            // Only DECODING is acted on; every other state is ignored.
            if (state == Constants.REMOTE_VIDEO_STATE_DECODING) {
                remoteUsers.value[uid]?.onFirstVideoFrameAvailable()
            }
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            logger.d { "onTokenPrivilegeWillExpire" }
            // setTokenRenewer must have been called before this fires, or the !! throws.
            tokenRenewer!!.onTokenWillExpire()
        }

        // Adds or overwrites the account for uid on a fresh copy of the map, and ignores updates
        // that have no account string.
        override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?) {
            val accountData = userInfo?.userAccount ?: return
            logger.d { "onUserInfoUpdated $uid $userInfo $accountData" }
            mapping.value.toMutableMap().let { mutableMap ->
                mutableMap[uid] = RtcUserId.Agora(accountData)
                mapping.tryEmit(mutableMap)
            }
        }

        override fun onVideoPublishStateChanged(
            source: Constants.VideoSourceType?,
            channel: String?,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
        ) {
            logger.d { "onVideoPublishStateChanged $oldState $newState" }
        }

        override fun onVideoSubscribeStateChanged(
            channel: String?,
            uid: Int,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
        ) {
            logger.d { "onVideoSubscribeStateChanged $oldState $newState" }
        }

        override fun onRtcStats(stats: RtcStats?) {
            // Only logs a warning when video bytes move in either direction during VOICE_ONLY.
            if (partyMode == PartyMode.VOICE_ONLY) {
                val rxVideoBytes = stats?.rxVideoBytes ?: 0
                val txVideoBytes = stats?.txVideoBytes ?: 0
                if (rxVideoBytes > 0 || txVideoBytes > 0) {
                    logger.w { "video transmitted in voice_only mode" }
                }
            }
        }

        override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
            logger.w { "Failed to send data stream message with error code $error" }
        }

        // Any error while a join is pending fails that join with the code; later errors are only
        // logged.
        override fun onError(err: Int) {
            logger.e { "onError $err" }
            joinChannelCallback?.invoke(err)
            joinChannelCallback = null
        }

        // Repeated join events keep the existing participant object. A new participant's id and
        // isActiveSpeaker flows are derived live from mapping and activeSpeakerId. Its voice
        // position starts at pan 0.0 and gain 0.0 until setUserGain changes it.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            val newRemoteUsers = remoteUsers.value.toMutableMap()
            if (!newRemoteUsers.containsKey(uid)) {
                newRemoteUsers[uid] = RemoteVideoParticipantImpl(
                    id = mapping.map { mapping -> mapping[uid] },
                    isActiveSpeaker = activeSpeakerId.map { activeSpeakerId -> activeSpeakerId == uid }
                        .distinctUntilChanged(),
                    config = config
                )
                rtcEngine.setRemoteVoicePosition(uid, 0.0, 0.0)
            }
            remoteUsers.tryEmit(newRemoteUsers)
        }

        // Removing an unknown uid just re-emits the same contents.
        override fun onUserOffline(uid: Int, reason: Int) {
            val newRemoteUsers = remoteUsers.value.toMutableMap()
            newRemoteUsers.remove(uid)
            remoteUsers.tryEmit(newRemoteUsers)
        }

        // The engine reports whether the remote publisher muted video, so the flag is inverted.
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            remoteUsers.value[uid]?.isSendingVideo(!muted)
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            remoteUsers.value[uid]?.isSendingAudio(!muted)
        }

        // Only RECONNECTING, CONNECTING and CONNECTED have their own values; every other state
        // maps to Disconnected.
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            _connectionState.tryEmit(
                when (state) {
                    Constants.CONNECTION_STATE_RECONNECTING -> VideoController.ConnectionState.Reconnecting
                    Constants.CONNECTION_STATE_CONNECTING -> VideoController.ConnectionState.Connecting
                    Constants.CONNECTION_STATE_CONNECTED -> VideoController.ConnectionState.Connected
                    else -> VideoController.ConnectionState.Disconnected
                }
            )
        }

        // A uid 0 entry is the local user and is fed the vad flag; remote entries are fed their
        // volume. activeSpeakerId changes only for reports with no local entry. For example, [uid
        // 7 at 120, uid 9 at 40] gives 7, and an empty remote array gives null.
        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            if (speakers == null) return
            speakers.forEach { speaker ->
                if (speaker.uid == 0) {
                    localMedia.audioVolumeHelper.onAgoraVolumeReceived(speaker.vad)
                } else {
                    remoteUsers.value[speaker.uid]?.audioVolumeHelper?.onAgoraVolumeReceived(speaker.volume)
                }
            }
            if (speakers.none { speaker -> speaker.uid == 0 }) {
                activeSpeakerId.value = speakers.maxByOrNull { speaker -> speaker.volume }?.uid
            }
        }

        // Messages from uids with no account mapping are dropped, and so is null data, through the
        // return inside the arguments.
        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            val rtcUserId = mapping.value[uid] ?: return
            messages.tryEmit(
                RtcRawInboundMessage(
                    sender = rtcUserId,
                    message = data ?: return
                )
            )
        }

        // Only bad, very bad and down count as poor quality; unknown and poor still count as good.
        private fun isQualityGood(qualityInt: Int): Boolean = when (qualityInt) {
            Constants.QUALITY_BAD,
            Constants.QUALITY_VBAD,
            Constants.QUALITY_DOWN -> false
            else -> true
        }

        // Stays false while localUid is null.
        private fun isLocalUid(uid: Int) = uid == localUid
    }

    companion object {
        /**
         * Hidden mode fills the view and crops whatever does not fit.
         */
        private const val USER_RENDER_MODE = Constants.RENDER_MODE_HIDDEN
    }

}
