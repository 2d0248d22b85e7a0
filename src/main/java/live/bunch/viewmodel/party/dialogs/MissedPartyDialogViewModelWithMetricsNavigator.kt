/*
 * Records a forward navigation to "MissedPartyDialog" before delegating; no result is returned,
 * because this navigator's call is not suspending.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker

class MissedPartyDialogViewModelWithMetricsNavigator(
    private val original: MissedPartyDialogViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : MissedPartyDialogViewModel.Navigator {
    override fun navigateToMissedPartyDialog() {
        forwardNavigationTracker.navigatingTo("MissedPartyDialog")
        return original.navigateToMissedPartyDialog()
    }
}
