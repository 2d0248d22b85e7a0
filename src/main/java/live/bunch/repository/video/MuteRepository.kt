/*
 * Declares per-account mute state. Separate setters cover blocking, distance muting, manual muting
 * and gain. Flows expose the full audio/video state and a single visible-muted flag, and one call
 * clears every mute state.
 */
package live.bunch.repository.video

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.video.UserVideoAudioState

interface MuteRepository {
    fun userVideoAudioState(id: AccountId): Flow<UserVideoAudioState>

    fun setUserBlocked(
        id: AccountId,
        blocked: Boolean,
    )

    fun setUserMutedDueToDistance(
        id: AccountId,
        muted: Boolean,
    )

    fun setUserMutedByMe(
        id: AccountId,
        muted: Boolean,
    )

    /**
     * Only a gain of exactly zero counts as muted due to distance.
     */
    fun setUserGain(
        id: AccountId,
        gain: Float,
    )

    fun userVisibleMuteState(id: AccountId): Flow<Boolean>

    fun resetAllMuteStates()
}
