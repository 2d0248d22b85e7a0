/*
 * A flow of section lists that adds metrics to collection. Each collect call builds a fresh
 * InviteFriendsSectionsCollector around the caller's collector, then collects the untyped source
 * into that wrapper instead of into the caller directly.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InviteFriendsSectionsFlow(
    private val source: Flow<*>,
    private val metrics: InviteFriendsModalViewModelWithMetrics
) : Flow<List<InviteFriendsModalViewModel.SectionViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<InviteFriendsModalViewModel.SectionViewModel>>) {

        val sectionsCollectorForMetrics = InviteFriendsSectionsCollector(collector = collector, metrics = metrics)

        this.source.collect(sectionsCollectorForMetrics)
    }
}
