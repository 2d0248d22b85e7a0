/*
 * Exposes a Flow<Any?> as Flow<String>; each collect runs upstream through
 * ClubDescriptionMappedCollector, so values are cast one by one.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubDescriptionMappedFlow(private val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ClubDescriptionMappedCollector(collector))
    }
}
