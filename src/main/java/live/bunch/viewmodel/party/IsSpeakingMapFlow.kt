/*
 * Yields the upstream Boolean values unchanged, routing each collection through a new
 * IsSpeakingCollector around the caller's collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsSpeakingMapFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsSpeakingCollector(collector))
    }
}
