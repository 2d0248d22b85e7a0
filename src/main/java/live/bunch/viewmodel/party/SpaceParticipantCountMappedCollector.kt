/*
 * Casts each value to Number and emits its Int conversion, so 3.7 becomes 3; a non-numeric value
 * throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

internal class SpaceParticipantCountMappedCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt())
    }
}
