/*
 * Derives a flow of active party id sets from a partition flow. Each collect starts a fresh
 * collection of the source.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyId

internal class ActivePartiesFlow(
    private val source: Flow<YourFriendsCarouselViewModelImpl.FriendsPartition>
) : Flow<Set<PartyId>> {

    override suspend fun collect(collector: FlowCollector<Set<PartyId>>) {
        source.collect(ActivePartiesCollector(collector))
    }
}
