package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SpaceIconMapCollector<T>(
    private val collector: FlowCollector<PartyRoomViewModel.SpaceIcon>,
) : FlowCollector<T> {
    /**
     * Throws on null or any value that is not a SpaceIcon.
     */
    override suspend fun emit(value: T) = collector.emit(value as PartyRoomViewModel.SpaceIcon)
}
