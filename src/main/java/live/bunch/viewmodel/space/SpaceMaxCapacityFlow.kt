package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value of [flow] unchanged as an [Int].
 */
class SpaceMaxCapacityFlow(
    private val flow: Flow<*>
) : Flow<Int> {
    /**
     * Values reach the collector in the same order and on the same coroutine as the source emits
     * them.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            SpaceMaxCapacityFlowCollector<Any?>(collector)
        )
    }
}
