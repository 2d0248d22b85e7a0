/*
 * Converts each received Number to an Int, truncating fractions: 3.7 emits 3, while a null or
 * non-number value throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SpaceParticipantCountMapCollector<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Number).toInt())
}
