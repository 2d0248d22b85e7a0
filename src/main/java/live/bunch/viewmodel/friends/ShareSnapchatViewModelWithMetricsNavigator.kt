/*
 * Wraps a Snapchat navigator that declares no methods, so this wrapper reports nothing to the
 * tracker.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ForwardNavigationTracker

class ShareSnapchatViewModelWithMetricsNavigator (
    private val original: ShareSnapchatViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ShareSnapchatViewModel.Navigator {
}
