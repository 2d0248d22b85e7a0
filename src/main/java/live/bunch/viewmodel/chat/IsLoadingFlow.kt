/*
 * Presents an untyped upstream flow as a Boolean flow by casting each element through
 * IsLoadingFlowCollector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingFlow(
    private val flow: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsLoadingFlowCollector(collector))
    }
}
