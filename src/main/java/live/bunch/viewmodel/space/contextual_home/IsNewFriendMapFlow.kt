/*
 * Views an untyped flow as Flow<Boolean>; each collect re-collects the source, casting values
 * through IsNewFriendMapFlowCollector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsNewFriendMapFlow(val flow: Flow<*>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsNewFriendMapFlowCollector(collector))
    }
}
