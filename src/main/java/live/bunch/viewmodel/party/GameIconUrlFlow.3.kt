package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

/**
 * Views an untyped flow as Flow<URL>; a bad element fails collection at that emission.
 */
class GameIconUrlFlow(private val flow: Flow<Any?>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) =
        flow.collect(GameIconUrlFlowCollector(collector))
}
