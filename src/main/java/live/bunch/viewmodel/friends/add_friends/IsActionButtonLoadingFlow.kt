/*
 * Wraps a Boolean flow so each collected value passes through IsActionButtonLoadingFlowCollector
 * before reaching the caller's collector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonLoadingFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(IsActionButtonLoadingFlowCollector(collector))
}
