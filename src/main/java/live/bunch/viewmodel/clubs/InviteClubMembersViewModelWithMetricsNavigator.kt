/*
 * Wraps a club-members navigator so that each navigation to the invite screen first records a
 * forward-navigation event and then passes the same club id to the wrapped navigator.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.clubs.ClubId

class InviteClubMembersViewModelWithMetricsNavigator(
    private val original: InviteClubMembersViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : InviteClubMembersViewModel.Navigator {

    override fun navigateToInviteClubMembers(clubId: ClubId) {
        // Track navigation
        forwardNavigationTracker.navigatingTo("InviteClubMembers")

        // Execute navigation
        original.navigateToInviteClubMembers(clubId)
    }
}
