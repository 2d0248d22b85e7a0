package live.bunch.viewmodel.friends.add_friends

/**
 * Wraps each contact item with the section's tracker, instance id and path, so every row reports
 * under the same section.
 */
public class InviteContactsItemsCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<live.bunch.viewmodel.UserTrackedViewModel<*, *>>?>,
    private val metrics: live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelWithMetrics.InviteContactsSectionViewModelWithMetrics,
) : kotlinx.coroutines.flow.FlowCollector<List<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel>?> {
    override suspend fun emit(value: List<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel>?) {
        // A null list emits null, which the downstream type accepts. Only the List
        // type is checked at runtime; the element type is erased. An empty list emits an empty
        // list.
        collector.emit((value as List<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel>?)?.map {
            // Every element shares the same metrics values, so two items are told apart only by
            // their own view model.
            live.bunch.viewmodel.wrapViewModel<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel>(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }
}
