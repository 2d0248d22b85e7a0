/*
 * Wraps a Boolean flow so that every collected value passes through UndoEnabledFlowCollector
 * before it reaches the downstream collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UndoEnabledFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(UndoEnabledFlowCollector(collector))
    }
}
