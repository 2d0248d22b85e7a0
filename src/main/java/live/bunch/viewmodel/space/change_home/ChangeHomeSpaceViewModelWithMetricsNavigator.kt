/*
 * Wraps another ChangeHomeSpaceViewModel.Navigator so that each navigation to the
 * change-home-space screen is first reported to the forward navigation tracker as
 * "ChangeHomeSpace". The call is then passed on with the same focused map id.
 */
package live.bunch.viewmodel.space.change_home

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.asset.AssetId

/******************************************************************************************************************
 * Navigator                                                                                                      *
 ******************************************************************************************************************/
class ChangeHomeSpaceViewModelWithMetricsNavigator(
    private val original: ChangeHomeSpaceViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ChangeHomeSpaceViewModel.Navigator {

    override fun navigateToChangeHomeSpace(focusedMapId: AssetId?) {
        // Tracking happens before delegation, so the event is recorded even if the wrapped
        // navigator then throws.
        forwardNavigationTracker.navigatingTo(screenName = "ChangeHomeSpace")
        original.navigateToChangeHomeSpace(focusedMapId = focusedMapId)
    }
}
