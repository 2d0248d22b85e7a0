/*
 * Presents an untyped upstream flow as a flow of strings, casting each value on every collection.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HereNowDisplayNameFlow(
    private val flow: Flow<*>
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(HereNowDisplayNameMapCollector(collector))
    }
}
