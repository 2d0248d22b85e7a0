/*
 * Holds the karaoke state: the video playing, who picked it, and who sings.
 */
package live.bunch.model.karaoke

import live.bunch.model.AccountId
import live.bunch.model.youtube.YouTubeVideoDetails

data class KaraokeActivity(
    val currentVideo: YouTubeVideoDetails,
    val selectedByAccountId: AccountId,
    val singerAccountId: AccountId
)
