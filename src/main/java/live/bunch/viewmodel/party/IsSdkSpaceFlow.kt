/*
 * Wraps a Boolean flow so each collection routes values through a new IsSdkSpaceFlowCollector,
 * unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsSdkSpaceFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsSdkSpaceFlowCollector(collector))
    }
}
