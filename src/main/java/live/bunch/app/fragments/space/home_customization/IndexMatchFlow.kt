/*
 * Emits, for each upstream value, whether it equals index, using IndexMatchCollector to wrap the
 * downstream collector.
 */
package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IndexMatchFlow(
    private val upstream: Flow<Any?>,
    private val index: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IndexMatchCollector(collector, index))
    }
}
