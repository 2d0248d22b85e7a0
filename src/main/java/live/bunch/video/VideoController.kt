package live.bunch.video

import kotlinx.coroutines.flow.Flow
import live.bunch.model.PartyMode
import live.bunch.model.RtcToken
import live.bunch.network.ApiResult
import live.bunch.video.participant.RemoteVideoParticipant

/**
 * Entry point for an audio/video session: connection state, local media, remote participants and
 * RTC token handling.
 */
interface VideoController {
    /**
     * Connection state of the video session.
     */
    enum class ConnectionState { Connected, Connecting, Disconnected, Reconnecting }

    /**
     * Flow of connection changes to the video service.
     */
    val connectionState: Flow<ConnectionState>

    /**
     * Controller to manage local audio/video streams.
     */
    val localMedia: LocalMediaController

    /** List of video participants, updated in realtime. */
    val remoteParticipants: Flow<List<RemoteVideoParticipant>>

    /**
     * Starts a new AV session with the provided RTC [authentication] and in [partyMode].
     */
    suspend fun join(authentication: VideoAuth, partyMode: PartyMode): ApiResult<Unit>

    /**
     * Disconnects from the current audio/video call.
     */
    fun leave()

    /**
     * Sets the RTC auth token.
     */
    fun setAuthToken(token: RtcToken)

    /**
     * Sets a [TokenRenewer] to be notified when tokens are nearing expiration.
     */
    fun setTokenRenewer(renewer: TokenRenewer)

    /**
     * Interface which allows updating tokens when they are nearly expired.
     */
    interface TokenRenewer {
        // Called when the current RTC token is nearing expiration, so a new one can be passed to
        // setAuthToken before the session is lost.
        fun onTokenWillExpire()
    }
}
