/*
 * Passes each emitted value downstream after casting it to Int; a value that is not an Int throws
 * ClassCastException during emit.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class TokenBalanceFlowCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as Int)
    }
}
