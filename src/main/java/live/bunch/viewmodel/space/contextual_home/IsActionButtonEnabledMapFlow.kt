/*
 * Views an untyped flow as Flow<Boolean>; each collect re-collects the source through
 * IsActionButtonEnabledMapFlowCollector, which casts every value.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonEnabledMapFlow(val flow: Flow<*>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsActionButtonEnabledMapFlowCollector(collector))
    }
}
