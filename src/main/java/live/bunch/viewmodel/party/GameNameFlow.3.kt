package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes an untyped flow as Flow<String>; casting happens per element downstream.
 */
class GameNameFlow(private val flow: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(GameNameFlowCollector(collector))
}
