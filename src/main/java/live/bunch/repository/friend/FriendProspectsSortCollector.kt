package live.bunch.repository.friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendProspect

/**
 * [FlowCollector] responsible for handling the sort of prospects.
 */
class FriendProspectsSortCollector<T>(
    private val collector: FlowCollector<List<FriendProspect>?>
) : FlowCollector<T> {
    /**
     * Null passes through unchanged; only non-null lists are sorted, into a new list.
     */
    override suspend fun emit(value: T) {
        // A new comparator is created per emission; sorting order comes entirely from
        // FriendProspectIdComparator.
        collector.emit((value as List<FriendProspect>?)?.sortedWith(FriendProspectIdComparator()))
    }
}
