/*
 * Maps every emitted invite list element by element through wrapViewModel, using the metrics' user
 * action tracker, instance id and path, then emits the mapped list downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

internal class ClubInvitesItemsCollector(
    private val downstream: FlowCollector<List<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>>,
    private val metrics: NotificationsModuleViewModelWithMetrics.ClubInvitesSectionViewModelWithMetrics,
) : FlowCollector<List<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>> {
    /**
     * An empty list is emitted downstream as an empty list, and element order is kept.
     */
    override suspend fun emit(value: List<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>) =
        downstream.emit(value.map { it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path) })
}
