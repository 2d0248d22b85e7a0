package live.bunch.repository.friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A simple [Flow] that only emits "true" values, filtering out all "false" ones!
 */
class TrueValuesFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Completes when upstream completes; an all-false upstream emits nothing.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueValuesCollector<Boolean>(collector))
    }
}
