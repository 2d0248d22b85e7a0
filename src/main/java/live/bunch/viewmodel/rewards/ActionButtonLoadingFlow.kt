/*
 * Wraps a Boolean flow so that each collection runs the source flow through an
 * ActionButtonLoadingCollector, emitting the values unchanged.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionButtonLoadingFlow(val originalFlow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        originalFlow.collect(ActionButtonLoadingCollector(collector))
    }
}
