/*
 * Wraps a Boolean flow so that collecting it sends every value through
 * UndoButtonVisibleFlowCollector, which casts the value and passes it on to the downstream
 * collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UndoButtonVisibleFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            UndoButtonVisibleFlowCollector(
                collector
            )
        )
    }
}
