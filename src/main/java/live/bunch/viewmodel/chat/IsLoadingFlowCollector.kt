/*
 * Casts each emitted value to Boolean and forwards it, so null or non-Boolean values throw.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

class IsLoadingFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
