/*
 * Adapts a collector of party id sets to receive friend partitions, forwarding only each
 * partition's active parties.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyId

internal class ActivePartiesCollector(
    private val collector: FlowCollector<Set<PartyId>>
) : FlowCollector<YourFriendsCarouselViewModelImpl.FriendsPartition> {

    override suspend fun emit(value: YourFriendsCarouselViewModelImpl.FriendsPartition) {
        collector.emit(value.activeParties)
    }
}
