/*
 * Reports three steps for a party game: selection, download start and launch.
 */
package live.bunch.viewmodel.metrics

import live.bunch.model.GameDetails

interface PartyGameTracker {

    fun onGameSelected(gameDetails: GameDetails)

    fun onGameDownloadInitiated(gameDetails: GameDetails)

    fun onGameLaunched(gameDetails: GameDetails)
}
