/*
 * Closed set of activity payloads: a data-less photobooth, a YouTube activity's details, or a game
 * selection.
 */
package live.bunch.model.activity

import live.bunch.model.GameSelection
import live.bunch.model.youtube.YouTubeActivity

sealed class ActivityDetails {

    object Photobooth : ActivityDetails()

    data class YouTube(
        val details: YouTubeActivity
    ) : ActivityDetails()

    data class Game(
        val gameSelection: GameSelection
    ) : ActivityDetails()
}
