package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

/**
 * Each collect starts a new collection of the wrapped flow; no values are cached or shared between
 * collectors.
 */
class GameIconUrlMapFlow(val flow: Flow<*>): Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect(GameIconUrlMapFlowCollector(collector))
    }
}
