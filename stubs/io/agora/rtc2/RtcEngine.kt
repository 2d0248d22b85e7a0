// Stand-in for the Agora RTC 4 SDK (io.agora.rtc2), whose engine is native Android code that cannot
// load on this JVM: a device and renderer stand-in with only the members the app calls. The engine
// keeps its state (channel, local user, mutes, canvases, data streams) and answers through the event
// handler on its own thread, as the SDK does. Channels live in this process: engines that join the
// same channel see each other join, leave and mute, and get each other's stream messages. The camera
// and microphone are devices that start at once and report their first frame; canvases are kept, not
// drawn.
package io.agora.rtc2

import android.content.Context
import android.os.SystemClock
import android.view.TextureView
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RtcEngine private constructor(
  private val appId: String,
  private val handler: IRtcEngineEventHandler,
) {
  private val events: ExecutorService = Executors.newSingleThreadExecutor { r ->
    Thread(r, "rtc-engine-events").apply { isDaemon = true }
  }
  private val lock = Any()

  private var connectionState = Constants.CONNECTION_STATE_DISCONNECTED
  private var channel: String? = null
  private var token: String? = null
  private var localUid = 0
  private var userAccount: String? = null
  private var joinedAt = 0L
  private var options = ChannelMediaOptions()

  private var audioEnabled = false
  private var videoEnabled = false
  private var localAudioEnabled = true
  private var localVideoEnabled = true
  private var localAudioMuted = false
  private var localVideoMuted = false
  private var previewing = false
  private var frontCamera = true
  private var audioFramePublished = false
  private var capturing = false

  private var allRemoteAudioMuted = false
  private var allRemoteVideoMuted = false
  private val remoteAudioMuted = HashSet<Int>()
  private val remoteVideoMuted = HashSet<Int>()
  private val voicePositions = HashMap<Int, Pair<Double, Double>>()

  private var localCanvas: VideoCanvas? = null
  private val remoteCanvases = HashMap<Int, VideoCanvas>()
  private val dataStreams = HashMap<Int, DataStreamConfig>()
  private var nextStreamId = 1

  private var speakerphone = false
  private val parameters = ArrayList<String>()
  private var encoderConfiguration: VideoEncoderConfiguration? = null
  private var channelProfile = 0
  private var clientRole = 0
  private var audioProfile = 0
  private var audioScenario = 0
  private var soundPositionIndication = false
  private var volumeIndicationIntervalMs = 0

  private fun post(block: IRtcEngineEventHandler.() -> Unit) {
    events.execute { handler.block() }
  }

  private fun elapsed(): Int = (SystemClock.elapsedRealtime() - joinedAt).toInt()

  private val inChannel: Boolean get() = connectionState == Constants.CONNECTION_STATE_CONNECTED

  fun getConnectionState(): Int = synchronized(lock) { connectionState }

  fun setChannelProfile(profile: Int): Int = synchronized(lock) { channelProfile = profile; 0 }

  fun setClientRole(role: Int): Int = synchronized(lock) { clientRole = role; 0 }

  fun setAudioProfile(profile: Int, scenario: Int): Int = synchronized(lock) {
    audioProfile = profile
    audioScenario = scenario
    0
  }

  fun setParameters(parameters: String): Int = synchronized(lock) { this.parameters.add(parameters); 0 }

  fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration): Int = synchronized(lock) {
    encoderConfiguration = config
    0
  }

  fun enableSoundPositionIndication(enabled: Boolean): Int = synchronized(lock) { soundPositionIndication = enabled; 0 }

  fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean): Int = synchronized(lock) {
    volumeIndicationIntervalMs = interval
    0
  }

  fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int = synchronized(lock) {
    speakerphone = defaultToSpeaker
    0
  }

  fun renewToken(token: String): Int = synchronized(lock) {
    this.token = token
    0
  }

  fun enableAudio(): Int = synchronized(lock) { audioEnabled = true; updateDevices(); 0 }

  fun enableVideo(): Int = synchronized(lock) { videoEnabled = true; updateDevices(); 0 }

  fun disableVideo(): Int = synchronized(lock) { videoEnabled = false; updateDevices(); 0 }

  fun enableLocalAudio(enabled: Boolean): Int = synchronized(lock) { localAudioEnabled = enabled; updateDevices(); 0 }

  fun enableLocalVideo(enabled: Boolean): Int = synchronized(lock) { localVideoEnabled = enabled; updateDevices(); 0 }

  fun muteLocalAudioStream(muted: Boolean): Int = synchronized(lock) { localAudioMuted = muted; updateDevices(); 0 }

  fun muteLocalVideoStream(muted: Boolean): Int = synchronized(lock) { localVideoMuted = muted; updateDevices(); 0 }

  fun startPreview(): Int = synchronized(lock) { previewing = true; updateDevices(); 0 }

  fun stopPreview(): Int = synchronized(lock) { previewing = false; updateDevices(); 0 }

  fun switchCamera(): Int = synchronized(lock) {
    frontCamera = !frontCamera
    0
  }

  fun setupLocalVideo(canvas: VideoCanvas): Int = synchronized(lock) {
    localCanvas = canvas.takeIf { it.view != null }
    0
  }

  fun setupRemoteVideo(canvas: VideoCanvas): Int = synchronized(lock) {
    if (canvas.view == null) remoteCanvases.remove(canvas.uid) else remoteCanvases[canvas.uid] = canvas
    0
  }

  fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int = synchronized(lock) {
    if (muted) remoteAudioMuted.add(uid) else remoteAudioMuted.remove(uid)
    0
  }

  fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int = synchronized(lock) {
    if (muted) remoteVideoMuted.add(uid) else remoteVideoMuted.remove(uid)
    0
  }

  fun muteAllRemoteAudioStreams(muted: Boolean): Int = synchronized(lock) { allRemoteAudioMuted = muted; 0 }

  fun muteAllRemoteVideoStreams(muted: Boolean): Int = synchronized(lock) { allRemoteVideoMuted = muted; 0 }

  fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int = synchronized(lock) {
    voicePositions[uid] = pan to gain
    0
  }

  /**
   * Joins under a user account: the engine registers a uid for the account that no other member of
   * the channel holds, connects, and introduces the members to each other.
   */
  fun joinChannelWithUserAccount(token: String?, channelId: String, userAccount: String, options: ChannelMediaOptions): Int {
    val peers: List<RtcEngine>
    synchronized(lock) {
      if (connectionState != Constants.CONNECTION_STATE_DISCONNECTED) return -Constants.ERR_REFUSED
      if (channelId.isEmpty() || userAccount.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT
      if (token.isNullOrEmpty()) {
        post { onError(Constants.ERR_INVALID_TOKEN) }
        return 0
      }
      this.token = token
      this.channel = channelId
      this.userAccount = userAccount
      this.options = options
      joinedAt = SystemClock.elapsedRealtime()
      connectionState = Constants.CONNECTION_STATE_CONNECTING
      post { onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_JOIN_SUCCESS) }
      peers = Channels.join(channelId, this) { taken ->
        var uid = userAccount.hashCode() and Int.MAX_VALUE
        while (uid == 0 || uid in taken) uid = (uid + 1) and Int.MAX_VALUE
        localUid = uid
        uid
      }
      val uid = localUid
      connectionState = Constants.CONNECTION_STATE_CONNECTED
      val route = if (speakerphone) Constants.AUDIO_ROUTE_SPEAKERPHONE else Constants.AUDIO_ROUTE_EARPIECE
      post {
        onLocalUserRegistered(uid, userAccount)
        onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS)
        onJoinChannelSuccess(channelId, uid, elapsed())
        onAudioRouteChanged(route)
        onNetworkQuality(0, Constants.QUALITY_EXCELLENT, Constants.QUALITY_EXCELLENT)
      }
      updateDevices()
    }
    peers.forEach { peer ->
      peer.onPeerJoined(this)
      onPeerJoined(peer)
    }
    return 0
  }

  fun leaveChannel(): Int {
    val peers: List<RtcEngine>
    val uid: Int
    synchronized(lock) {
      val current = channel ?: return 0
      uid = localUid
      peers = Channels.leave(current, this)
      channel = null
      localUid = 0
      connectionState = Constants.CONNECTION_STATE_DISCONNECTED
      dataStreams.clear()
      remoteCanvases.clear()
      updateDevices()
      post {
        onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL)
        onLeaveChannel(IRtcEngineEventHandler.RtcStats())
      }
    }
    peers.forEach { it.onPeerLeft(uid) }
    return 0
  }

  fun createDataStream(config: DataStreamConfig): Int = synchronized(lock) {
    if (!inChannel) return -Constants.ERR_NOT_READY
    val id = nextStreamId++
    dataStreams[id] = config
    id
  }

  /** Delivers the message to every other member of the channel. */
  fun sendStreamMessage(streamId: Int, message: ByteArray): Int {
    val uid: Int
    val peers: List<RtcEngine>
    synchronized(lock) {
      val current = channel
      if (!inChannel || current == null || streamId !in dataStreams) {
        post { onStreamMessageError(localUid, streamId, Constants.ERR_NOT_READY, 1, 0) }
        return -Constants.ERR_NOT_READY
      }
      if (message.size > MAX_STREAM_MESSAGE_BYTES) return -Constants.ERR_INVALID_ARGUMENT
      uid = localUid
      peers = Channels.members(current).filter { it !== this }
    }
    peers.forEach { peer -> peer.onPeerMessage(uid, streamId, message.copyOf()) }
    return 0
  }

  /** Starts or stops the microphone and camera to match the settings, and tells the channel. */
  private fun updateDevices() {
    val publishAudio = inChannel && audioEnabled && localAudioEnabled && !localAudioMuted
    if (publishAudio && !audioFramePublished) {
      audioFramePublished = true
      post { onFirstLocalAudioFramePublished(elapsed()) }
    } else if (!publishAudio) {
      audioFramePublished = false
    }
    val capture = videoEnabled && localVideoEnabled && (previewing || inChannel)
    if (capture != capturing) {
      capturing = capture
      val size = encoderConfiguration?.dimensions
      post {
        if (capture) {
          onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING, 0)
          onFirstLocalVideoFrame(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, size?.width ?: 0, size?.height ?: 0, elapsed())
        } else {
          onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED, 0)
        }
      }
    }
    val current = channel ?: return
    val uid = localUid
    val publishVideo = inChannel && capturing && !localVideoMuted
    Channels.members(current).filter { it !== this }.forEach { peer ->
      peer.onPeerMedia(uid, publishAudio, publishVideo)
    }
  }

  private fun publishing(): Pair<Boolean, Boolean> = synchronized(lock) {
    val audio = inChannel && audioEnabled && localAudioEnabled && !localAudioMuted
    audio to (inChannel && capturing && !localVideoMuted)
  }

  private fun onPeerJoined(peer: RtcEngine) {
    val (uid, account) = synchronized(peer.lock) { peer.localUid to peer.userAccount }
    val (audio, video) = peer.publishing()
    post {
      onUserJoined(uid, elapsed())
      onUserInfoUpdated(uid, UserInfo(uid, account))
    }
    onPeerMedia(uid, audio, video)
  }

  private fun onPeerLeft(uid: Int) {
    synchronized(lock) {
      remoteCanvases.remove(uid)
      voicePositions.remove(uid)
    }
    post { onUserOffline(uid, Constants.USER_OFFLINE_QUIT) }
  }

  private fun onPeerMedia(uid: Int, audio: Boolean, video: Boolean) {
    val hearing = synchronized(lock) { audio && !allRemoteAudioMuted && uid !in remoteAudioMuted }
    val seeing = synchronized(lock) { video && !allRemoteVideoMuted && uid !in remoteVideoMuted }
    post {
      onUserMuteAudio(uid, !audio)
      onUserMuteVideo(uid, !video)
      onRemoteAudioStateChanged(uid, if (hearing) Constants.REMOTE_AUDIO_STATE_DECODING else Constants.REMOTE_AUDIO_STATE_STOPPED, 0, elapsed())
      onRemoteVideoStateChanged(uid, if (seeing) Constants.REMOTE_VIDEO_STATE_DECODING else Constants.REMOTE_VIDEO_STATE_STOPPED, 0, elapsed())
    }
  }

  private fun onPeerMessage(uid: Int, streamId: Int, data: ByteArray) {
    if (synchronized(lock) { inChannel }) post { onStreamMessage(uid, streamId, data) }
  }

  /** The channels of this process and their members. */
  private object Channels {
    private val channels = HashMap<String, MutableList<RtcEngine>>()

    @Synchronized
    fun join(name: String, engine: RtcEngine, assignUid: (Set<Int>) -> Int): List<RtcEngine> {
      val members = channels.getOrPut(name) { ArrayList() }
      val others = members.toList()
      assignUid(others.map { it.localUid }.toSet())
      members.add(engine)
      return others
    }

    @Synchronized
    fun leave(name: String, engine: RtcEngine): List<RtcEngine> {
      val members = channels[name] ?: return emptyList()
      members.remove(engine)
      if (members.isEmpty()) channels.remove(name)
      return members.toList()
    }

    @Synchronized
    fun members(name: String): List<RtcEngine> = channels[name]?.toList() ?: emptyList()
  }

  companion object {
    private const val MAX_STREAM_MESSAGE_BYTES = 1024

    @JvmStatic
    fun create(context: Context, appId: String, handler: IRtcEngineEventHandler): RtcEngine {
      require(appId.isNotEmpty()) { "RtcEngine needs an app id" }
      return RtcEngine(appId, handler)
    }

    @JvmStatic
    fun CreateTextureView(context: Context): TextureView = TextureView(context)
  }
}
