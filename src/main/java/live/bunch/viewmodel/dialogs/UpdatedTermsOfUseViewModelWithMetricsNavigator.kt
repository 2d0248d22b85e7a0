/*
 * Records a forward navigation to "UpdatedTermsOfUse" before delegating, so the event is logged
 * even if the wrapped navigation throws.
 */
package live.bunch.viewmodel.dialogs

import live.bunch.metrics.ForwardNavigationTracker

class UpdatedTermsOfUseViewModelWithMetricsNavigator(
    private val original: UpdatedTermsOfUseViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : UpdatedTermsOfUseViewModel.Navigator {
    override suspend fun navigateToUpdatedTermsOfUse() {
        forwardNavigationTracker.navigatingTo("UpdatedTermsOfUse")
        original.navigateToUpdatedTermsOfUse()
    }
}
