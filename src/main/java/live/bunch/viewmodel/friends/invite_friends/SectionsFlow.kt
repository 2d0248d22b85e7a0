/*
 * Wraps a flow of section lists so that each collection goes through a new SectionsCollector bound
 * to the same metrics object. Collectors then receive sections already wrapped with that tracker,
 * instance id and path.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsFlow(
    val flow: Flow<List<InviteFriendsModalViewModel.SectionViewModel>>,
    val metrics: InviteFriendsModalViewModelWithMetrics
): Flow<List<InviteFriendsModalViewModel.SectionViewModel>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<InviteFriendsModalViewModel.SectionViewModel>>) {
        flow.collect(SectionsCollector(collector, metrics))
    }
}
