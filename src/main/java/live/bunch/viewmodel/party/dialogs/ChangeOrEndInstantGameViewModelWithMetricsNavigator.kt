/*
 * Decorates a navigator so that each forward navigation to this dialog is first reported to the
 * ForwardNavigationTracker under the screen name, then carried out by the wrapped navigator.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker

internal class ChangeOrEndInstantGameViewModelWithMetricsNavigator(private val original: ChangeOrEndInstantGameViewModel.Navigator,
                                                                   private val forwardNavigationTracker: ForwardNavigationTracker)
    : ChangeOrEndInstantGameViewModel.Navigator {

    override suspend fun navigateToChangeOrEndInstantGame() {
        forwardNavigationTracker.navigatingTo("ChangeOrEndInstantGame")
        original.navigateToChangeOrEndInstantGame()}

}
