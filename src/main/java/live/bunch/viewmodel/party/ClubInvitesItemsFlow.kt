/*
 * Adapts an invite-list flow so each collect call builds a new ClubInvitesItemsCollector around
 * the caller's collector, sharing the same metrics object.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClubInvitesItemsFlow(
    private val source: Flow<List<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>>,
    private val metrics: NotificationsModuleViewModelWithMetrics.ClubInvitesSectionViewModelWithMetrics,
) : Flow<List<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>> {
    /**
     * Nothing is mapped until collect runs, and each collection collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<List<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>>) =
        source.collect(ClubInvitesItemsCollector(collector, metrics))
}
