package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each section of an emitted list with tracking data under the modal's path, keeping list
 * order and size. A value that is not a list of sections fails with ClassCastException.
 */
internal class InviteFriendsSectionsCollector(
    private val collector: FlowCollector<List<InviteFriendsModalViewModel.SectionViewModel>>,
    private val metrics: InviteFriendsModalViewModelWithMetrics
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as List<*>).map {
            InviteFriendsModalViewModelWithMetrics.SectionViewModelWithMetrics(
                it as InviteFriendsModalViewModel.SectionViewModel,
                metrics.userActionTracker,
                metrics.instanceId,
                metrics.path
            )
        })
    }
}
