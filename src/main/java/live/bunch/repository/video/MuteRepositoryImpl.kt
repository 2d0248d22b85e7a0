/*
 * Keeps, per account, the reasons that user's video or audio is held back (muted by me, blocked,
 * or muted for distance) in one state flow holding a map, and exposes it as flows. Each setter
 * reads the current record or a default, copies it with one flag changed, and passes it to a
 * shared writer that skips equal records and emits a fresh map. Readers map the whole map down to
 * one account's result. Resetting swaps in an empty map, dropping every reason at once.
 */
package live.bunch.repository.video

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.video.UserVideoAudioState

class MuteRepositoryImpl internal constructor(private val muteMetricsTracker: MuteMetricsTracker) :
    MuteRepository {
    private val logger = Logger.withTag("MuteRepository")
    private val userVideoAudioAttributions = MutableStateFlow<Map<AccountId, UserVideoAudioAttribution>>(emptyMap())
    /**
     * Accounts without an entry get a default attribution, so subscribers see the default's state
     * until some setter runs for that account.
     */
    override fun userVideoAudioState(id: AccountId): Flow<UserVideoAudioState> {
        return userVideoAudioAttributions.map { attrs ->
            val attribution = attrs[id] ?: UserVideoAudioAttribution()
            val state = attribution.toUserVideoAudioState()
            logger.i("converted attribution $attribution to state $state for user $id")
            state
        }
    }

    private fun setAttributionForUser(attribution: UserVideoAudioAttribution, id: AccountId) {
        // An equal record returns early, which skips copying the map and logging.
        if (userVideoAudioAttributions.value[id] == attribution) {
            return
        }
        // The current map is the value subscribers already hold, so a new map is built and emitted
        // instead of changing it in place.
        val newMap = userVideoAudioAttributions.value.toMutableMap()
        newMap[id] = attribution
        logger.i("setting attribution $attribution for user $id")
        userVideoAudioAttributions.tryEmit(newMap)
    }

    override fun setUserMutedByMe(id: AccountId, muted: Boolean) {
        val attribution = userVideoAudioAttributions.value[id] ?: UserVideoAudioAttribution()
        setAttributionForUser(attribution.copy(isMutedByMe = muted), id)
        // Only muting is reported to metrics; unmuting is not.
        if (muted) {
            muteMetricsTracker.trackMute(id)
        }
    }

    override fun setUserBlocked(id: AccountId, blocked: Boolean) {
        val attribution = userVideoAudioAttributions.value[id] ?: UserVideoAudioAttribution()
        setAttributionForUser(attribution.copy(isBlocked = blocked), id)
    }

    override fun setUserMutedDueToDistance(id: AccountId, muted: Boolean) {
        val attribution = userVideoAudioAttributions.value[id] ?: UserVideoAudioAttribution()
        setAttributionForUser(attribution.copy(isMutedDueToDistance = muted), id)
    }

    override fun setUserGain(id: AccountId, gain: Float) {
        // Only a gain of exactly zero counts as distance muting; any other gain, such as 0.01f,
        // clears it.
        setUserMutedDueToDistance(id, muted = gain == 0f)
    }

    /**
     * Distance muting is left out here, so only mutes by me and blocks show; an account with no
     * entry yields false.
     */
    override fun userVisibleMuteState(id: AccountId): Flow<Boolean> {
        return userVideoAudioAttributions.map { attrs ->
            val attribution = attrs[id]
            attribution?.isMutedByMe == true ||
                attribution?.isBlocked == true
        }
    }

    override fun resetAllMuteStates() {
        userVideoAudioAttributions.tryEmit(emptyMap())
    }

    /**
     * Checks run in priority order: a block turns off both video and audio, while either kind of
     * mute turns off audio only and leaves video on.
     */
    internal fun UserVideoAudioAttribution.toUserVideoAudioState(): UserVideoAudioState {
        return if (isBlocked) {
            UserVideoAudioState(isVideoEnabled = false, isAudioEnabled = false)
        } else if (isMutedByMe) {
            UserVideoAudioState(isVideoEnabled = true, isAudioEnabled = false)
        } else if (isMutedDueToDistance) {
            UserVideoAudioState(isVideoEnabled = true, isAudioEnabled = false)
        } else {
            UserVideoAudioState(isVideoEnabled = true, isAudioEnabled = true)
        }
    }
}
