/*
 * Pairs an account id with its avatar appearance as one value.
 */
package live.bunch.bunchverse.unity

import live.bunch.model.AccountId
import live.bunch.model.avatar.AvatarAppearance

data class BridgeAvatarDataHolder(
    val accountId: AccountId,
    val appearance: AvatarAppearance,
)
