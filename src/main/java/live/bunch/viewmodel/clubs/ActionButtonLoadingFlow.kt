/*
 * Merges several boolean loading flows into one that reports true while any source is true,
 * recomputing whenever a source emits.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class ActionButtonLoadingFlow(private val flowArray: Array<Flow<Boolean>>) : Flow<Boolean> {

    /**
     * Emits true while any of the combined flows reports loading.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combine yields nothing until every source has emitted at least once.
        collector.emitAll(
            combine(*flowArray) { values ->
                values.any { it }
            }
        )
    }
}
