/*
 * Exposes a Flow<Any?> as Flow<Boolean>; each collect runs upstream through
 * IsShareButtonVisibleMappedCollector, which casts each value.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsShareButtonVisibleMappedFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsShareButtonVisibleMappedCollector(collector))
    }
}
