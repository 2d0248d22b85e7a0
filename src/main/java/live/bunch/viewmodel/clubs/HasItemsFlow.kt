/*
 * Exposes a Boolean flow: each collect runs the source list flow through HasItemsCollector, so an
 * empty list emits false.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasItemsFlow(private val source: Flow<List<InviteClubMembersViewModel.InviteUserViewModel>>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(HasItemsCollector(collector))
}
