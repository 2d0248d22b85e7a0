/*
 * A Flow of Booleans that, when collected, collects its upstream through a new
 * IsSelectedMapCollector, so values reach the collector unchanged.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsSelectedMapFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsSelectedMapCollector(collector))
    }
}
