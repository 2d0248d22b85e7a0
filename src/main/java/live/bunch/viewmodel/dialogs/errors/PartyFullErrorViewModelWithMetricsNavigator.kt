/*
 * Reports each navigation to the party-full dialog to the tracker as "PartyFullError" before
 * delegating to the wrapped navigator.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class PartyFullErrorViewModelWithMetricsNavigator(
    private val original: PartyFullErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : PartyFullErrorViewModel.Navigator {
    override fun navigateToPartyFull() {
        forwardNavigationTracker.navigatingTo("PartyFullError")
        original.navigateToPartyFull()
    }
}
