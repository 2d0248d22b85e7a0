/*
 * Decorates a BunchUserOptionsViewModel.Navigator so that each navigation to the user options
 * screen is first recorded with the ForwardNavigationTracker, then forwarded with the same
 * arguments and its result returned as is.
 */
package live.bunch.viewmodel.space.contextual_home

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.navigation.NavigationResult

class BunchUserOptionsViewModelWithMetricsNavigator(
    private val original: BunchUserOptionsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : BunchUserOptionsViewModel.Navigator {
    override suspend fun navigateToBunchUserOptionsViewModel(
        accountId: AccountId,
        clubId: ClubId?
    ): NavigationResult<BunchUserOptionsViewModel.Choice> {
        // A fixed screen name is recorded, so the parent path used by the view model wrapper does
        // not appear in this event.
        forwardNavigationTracker.navigatingTo("BunchUserOptions")
        return original.navigateToBunchUserOptionsViewModel(
            accountId = accountId,
            clubId = clubId,
        )
    }
}
