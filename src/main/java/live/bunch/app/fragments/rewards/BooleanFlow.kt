/*
 * Passes booleans through a BooleanCollector wrapper, so values reach the downstream collector
 * unchanged and in order.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each boolean through unchanged.
 */
class BooleanFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    /**
     * Each collect starts a new upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(BooleanCollector(collector))
}
