package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.repository.utils.CurrentAndPreviousTuple

/**
 * Passes a [CurrentAndPreviousTuple] downstream only when the current and previous
 * space instance ids differ.
 */
internal class PartyRoomSpaceIdFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * A null space or null instance details yields a null id, so null to null is dropped while
     * null to an id passes.
     */
    override suspend fun emit(value: T) {
        // Unchecked cast: the type parameter is erased, so a value that is not a tuple fails here
        // with ClassCastException.
        val tuple = value as CurrentAndPreviousTuple<Space>
        val currentParty = tuple.current?.spaceInstanceDetails?.id
        val previousParty = tuple.previous?.spaceInstanceDetails?.id
        if (currentParty != previousParty) {
            downstream.emit(value)
        }
    }
}
