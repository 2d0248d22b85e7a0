package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.PartyId
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Records a forward navigation to "PartyHasBlockedUsers" before delegating, then returns the
 * wrapped navigator's suspended result for the given party unchanged.
 */
class PartyHasBlockedUsersViewModelWithMetricsNavigator(
    private val original: PartyHasBlockedUsersViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : PartyHasBlockedUsersViewModel.Navigator {
    override suspend fun navigateToPartyHasBlockedUsers(partyId: PartyId): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("PartyHasBlockedUsers")
        return original.navigateToPartyHasBlockedUsers(partyId)
    }
}
