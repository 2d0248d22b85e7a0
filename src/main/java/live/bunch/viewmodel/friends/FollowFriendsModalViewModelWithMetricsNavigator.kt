/*
 * Wraps another follow-friends navigator so that each call records a forward navigation to the
 * modal and then passes the same arguments on unchanged.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.space.SpaceInstanceId

class FollowFriendsModalViewModelWithMetricsNavigator(
    private val original: FollowFriendsModalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : FollowFriendsModalViewModel.Navigator {
    override suspend fun navigateToFollowFriendsModal(
        userId: AccountId,
        destinationSpaceInstanceId: SpaceInstanceId,
        destinationPartyId: PartyId?
    ) {
        // This is recorded before delegating, so the tracker sees the destination even if the
        // suspending navigation throws.
        forwardNavigationTracker.navigatingTo("FollowFriendsModal")
        original.navigateToFollowFriendsModal(userId, destinationSpaceInstanceId, destinationPartyId)
    }
}
