/*
 * Decorates a Navigator so each navigateToMyParty call first records a forward navigation to
 * "MyPartyModule" and then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ForwardNavigationTracker

class MyPartyModuleViewModelWithMetricsNavigator(private val original: MyPartyModuleViewModel.Navigator, private val forwardNavigationTracker: ForwardNavigationTracker) : MyPartyModuleViewModel.Navigator {
    override fun navigateToMyParty() {
        forwardNavigationTracker.navigatingTo("MyPartyModule")
        original.navigateToMyParty()
    }

}
