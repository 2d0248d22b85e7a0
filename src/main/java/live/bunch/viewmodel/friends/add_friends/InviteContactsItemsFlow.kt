/*
 * Turns a flow of invite-contact item lists into lists of user-tracked view models, using
 * InviteContactsItemsCollector to wrap each item.
 */
package live.bunch.viewmodel.friends.add_friends

public class InviteContactsItemsFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<List<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel>?>,
    private val metrics: live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelWithMetrics.InviteContactsSectionViewModelWithMetrics,
) : kotlinx.coroutines.flow.Flow<List<live.bunch.viewmodel.UserTrackedViewModel<*, *>>?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<live.bunch.viewmodel.UserTrackedViewModel<*, *>>?>) {
        // Each collect call re-collects upstream with a fresh collector that reads the shared
        // metrics object.
        upstream.collect(InviteContactsItemsCollector(collector, metrics))
    }
}
