/*
 * Carries an avatar appearance made from a text prompt; the appearance is nullable.
 */
package live.bunch.network.avatar

import live.bunch.model.avatar.AvatarAppearance

data class GeneratedAvatarFromTextPromptResponse(
	val avatarAppearance: AvatarAppearance?,
)
