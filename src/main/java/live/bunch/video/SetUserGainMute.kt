/*
 * Turns a gain value into a distance mute. Only a gain of exactly 0f mutes, so 0.01f unmutes. An
 * rtc id with no linked account changes nothing.
 */
package live.bunch.video

import kotlinx.coroutines.flow.firstOrNull

import live.bunch.model.AccountId
import live.bunch.model.RtcUserId

internal suspend fun VideoVolumeCoordinatorImpl.setUserGainMute(
    gain: Float,
    rtcId: RtcUserId
) {
    val mute = gain == 0f
    val associatedUserAccountId: AccountId =
        spaceRepository.accountIdForVideoUser(rtcId).firstOrNull() ?: return

    muteRepository.setUserMutedDueToDistance(
        id = associatedUserAccountId,
        muted = mute,
    )
}
