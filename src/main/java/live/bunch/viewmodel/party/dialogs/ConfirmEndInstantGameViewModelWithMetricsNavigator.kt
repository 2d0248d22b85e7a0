/*
 * Decorates a navigator so that each forward navigation to the confirmation dialog is first
 * reported to the ForwardNavigationTracker under the screen name, then carried out by the wrapped
 * navigator.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker

internal class ConfirmEndInstantGameViewModelWithMetricsNavigator(private val original: ConfirmEndInstantGameViewModel.Navigator,
                                                                   private val forwardNavigationTracker: ForwardNavigationTracker)
    : ConfirmEndInstantGameViewModel.Navigator {

    override suspend fun navigateToConfirmEndInstantGame() {
        forwardNavigationTracker.navigatingTo("ConfirmEndInstantGame")
        original.navigateToConfirmEndInstantGame()}

}
