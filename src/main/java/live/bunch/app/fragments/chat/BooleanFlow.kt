/*
 * Turns a number stream into booleans via BooleanFlowCollector, where a value truncating to zero
 * (0.5 included) gives true.
 */
package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(
    private val upstream: Flow<Number>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFlowCollector(collector))
    }
}
