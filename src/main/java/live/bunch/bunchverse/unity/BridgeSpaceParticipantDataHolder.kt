/*
 * Gathers one space participant's account, avatar appearance, display name, media status and
 * blocked flag into one value.
 */
package live.bunch.bunchverse.unity

import live.bunch.model.AccountId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.space.MediaStatus

data class BridgeSpaceParticipantDataHolder(
    val accountId: AccountId,
    val appearance: AvatarAppearance,
    val displayName: String,
    val mediaStatus: MediaStatus,
    val isBlocked: Boolean
)
