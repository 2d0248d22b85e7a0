/*
 * Closed set of what is picked for an activity: the photobooth, a YouTube video id, or a game key.
 */
package live.bunch.model.activity

import live.bunch.model.GameKey
import live.bunch.model.youtube.YouTubeVideoId

sealed class ActivitySelection {

    object Photobooth : ActivitySelection()

    data class YouTube(
        val selectedVideo: YouTubeVideoId
    ) : ActivitySelection()

    data class Game(
        val selectedGame: GameKey
    ) : ActivitySelection()
}
