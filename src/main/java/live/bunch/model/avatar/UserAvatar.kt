/*
 * Pairs an avatar's id and appearance with a flag marking it current.
 */
package live.bunch.model.avatar

data class UserAvatar(val id: AvatarId, val appearance: AvatarAppearance, val isCurrent: Boolean)
