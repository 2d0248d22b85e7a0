/*
 * Maps an untyped upstream flow to booleans saying whether each value holds experience details,
 * wrapping the downstream collector per collection.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewExploreModuleContentDetailsFlow(
    private val flow: Flow<Any?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ViewExploreModuleContentDetailsCollector(collector))
    }
}
