/*
 * Forwards the logical negation of each upstream value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class ParticipantViewModelImplInvertedCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream values must be non-null Booleans for this cast.
        downstream.emit(!(value as Boolean))
    }
}
