/*
 * Maps an untyped upstream flow to booleans through the alt collector, which gives the same result
 * as the details collector.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewExploreModuleContentDetailsAltFlow(
    private val flow: Flow<Any?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ViewExploreModuleContentDetailsAltCollector(collector))
    }
}
