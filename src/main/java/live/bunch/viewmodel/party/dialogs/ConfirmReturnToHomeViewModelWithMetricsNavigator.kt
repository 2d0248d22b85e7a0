/*
 * Pairs a return-to-home navigator with a forward-navigation tracker. The navigator interface
 * declares no methods to wrap.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker

class ConfirmReturnToHomeViewModelWithMetricsNavigator(
    private val original: ConfirmReturnToHomeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmReturnToHomeViewModel.Navigator {

}
