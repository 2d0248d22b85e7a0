/*
 * Exposes an untyped source as a Flow<Int>. Each collect call collects the source again, and each
 * value passes through SpaceParticipantCountMappedCollector, so a non-numeric value fails
 * collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every value of [source] through [SpaceParticipantCountMappedCollector].
 */
internal class SpaceParticipantCountMappedFlow(
    private val source: Flow<Any?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SpaceParticipantCountMappedCollector(collector))
    }
}
