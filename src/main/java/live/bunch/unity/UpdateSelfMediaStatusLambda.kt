/*
 * Builds an AccountMediaStatus from an account id and its mute and video flags, with MediaStatus's
 * third argument always false.
 */
package live.bunch.unity

import live.bunch.model.AccountId
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.MediaStatus

private suspend fun updateSelfMediaStatusLambda(
    id: AccountId,
    isMuted: Boolean,
    isVideoEnabled: Boolean
): AccountMediaStatus = AccountMediaStatus(
    id, MediaStatus(isMuted, isVideoEnabled, false)
)
