/*
 * Declares how a game screen opens a game URL, returning a navigation result that carries a
 * Boolean.
 */
package live.bunch.viewmodel.game

import live.bunch.model.URL
import live.bunch.viewmodel.navigation.NavigationResult

interface GameViewModel {

    interface Navigator {
        suspend fun navigateToGameUrl(url: URL): NavigationResult<Boolean>
    }

}
