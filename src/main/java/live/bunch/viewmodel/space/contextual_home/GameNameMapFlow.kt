/*
 * Views an untyped flow as Flow<String>; each collect re-collects the source, casting values
 * through GameNameMapFlowCollector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameNameMapFlow(val flow: Flow<*>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(GameNameMapFlowCollector(collector))
    }
}
