/*
 * Links an avatar's appearance to its owning account, keeping the avatar id private.
 */
package live.bunch.model.avatar

import live.bunch.model.AccountId

data class Avatar(
    private val avatarId: AvatarId,
    val accountId: AccountId,
    val appearance: AvatarAppearance
)
