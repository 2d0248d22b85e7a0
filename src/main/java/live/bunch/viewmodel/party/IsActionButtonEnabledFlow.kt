/*
 * Passes upstream Boolean values through unchanged, wrapping the downstream collector in a new
 * IsActionButtonEnabledFlowCollector per collect call.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsActionButtonEnabledFlow(@PublishedApi internal val upstream: Flow<Boolean>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsActionButtonEnabledFlowCollector(collector))
    }
}
