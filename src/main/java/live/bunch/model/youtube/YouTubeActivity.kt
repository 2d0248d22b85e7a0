/*
 * Holds a current video together with the account that selected it.
 */
package live.bunch.model.youtube

import live.bunch.model.AccountId

data class YouTubeActivity(
    val currentVideo: YouTubeVideoDetails,
    val selectedByAccountId: AccountId
)
