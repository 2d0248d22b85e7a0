/*
 * Decorates a GameViewModel.Navigator so that every URL navigation first reports "Game" to the
 * forward-navigation tracker. It then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.game

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL
import live.bunch.viewmodel.navigation.NavigationResult

class GameViewModelWithMetricsNavigator(
    private val original: GameViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : GameViewModel.Navigator {

    override suspend fun navigateToGameUrl(url: URL): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("Game")
        // The wrapped navigator's result is returned untouched, so callers see the same outcome as
        // without tracking.
        return original.navigateToGameUrl(url)
    }

}
