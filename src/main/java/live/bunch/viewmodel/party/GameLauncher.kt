package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.StateFlow
import live.bunch.model.GameDetails

/**
 * Launches the party's selected game, or opens its store page when it is not installed, and
 * holds the game launched last.
 */
interface GameLauncher {
    val launchedGame: StateFlow<GameDetails?>

    fun launchCurrentGameOrOpenAppStore()
}
