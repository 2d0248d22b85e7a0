/*
 * Passes each emitted value downstream after casting it to Boolean; a value that is not a Boolean
 * throws ClassCastException during emit.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class UndoEnabledFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
