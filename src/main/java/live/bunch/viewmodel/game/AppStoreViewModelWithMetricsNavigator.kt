/*
 * Decorates an AppStoreViewModel.Navigator so that each navigation first reports "AppStore" to the
 * forward-navigation tracker. It then delegates unchanged to the wrapped navigator.
 */
package live.bunch.viewmodel.game

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.GameAppId

class AppStoreViewModelWithMetricsNavigator(
    private val original: AppStoreViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AppStoreViewModel.Navigator {

    /**
     * The tracker is called before the suspending delegate, so the destination is recorded even if
     * navigation then fails or is cancelled.
     */
    override suspend fun navigateToAppInStore(appId: GameAppId) {
        forwardNavigationTracker.navigatingTo("AppStore")
        original.navigateToAppInStore(appId)
    }

    override fun navigateToBunchAppStorePage() {
        forwardNavigationTracker.navigatingTo("AppStore")
        original.navigateToBunchAppStorePage()
    }

}
