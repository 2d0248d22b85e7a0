package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.PartyMode
import live.bunch.model.RtcToken
import live.bunch.model.RtcUserId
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

/**
 * transformLatest drops the combined flow of the old list whenever a new list arrives, so ids of
 * removed participants stop being collected.
 */
internal fun Flow<List<RemoteVideoParticipant>>.asMap(): Flow<Map<RtcUserId, RemoteVideoParticipant>> = transformLatest {
    emitAll(
        if (it.isEmpty()) {
            // combine of an empty list never emits, so an empty list maps straight to an empty
            // map.
            flowOf(emptyMap())
        } else {
            // Participants whose id is still null are filtered out, and a map is emitted once
            // every id flow has emitted at least once.
            combine(
                it.map { participant ->
                    participant.id.map { id -> id?.let { identifier -> identifier to participant } }
                }
            ) { participants ->
                mapOf(*participants.filterNotNull().toTypedArray())
            }
        }
    )
}
