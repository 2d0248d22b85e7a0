/*
 * A cold Flow that routes each collection of the upstream title flow through a new
 * TitleDisplayNameMappingCollector, so titles reach the caller unmodified.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TitleDisplayNameMappingFlow(
    private val upstream: Flow<String?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TitleDisplayNameMappingCollector(collector))
    }
}
