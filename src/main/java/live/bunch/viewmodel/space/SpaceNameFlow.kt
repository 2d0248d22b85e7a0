package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value of [flow] unchanged as a [String].
 */
class SpaceNameFlow(
    private val flow: Flow<*>
) : Flow<String> {
    /**
     * Each source value is cast and re-emitted in order; nothing is buffered or dropped.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            SpaceNameFlowCollector<Any?>(collector)
        )
    }
}
