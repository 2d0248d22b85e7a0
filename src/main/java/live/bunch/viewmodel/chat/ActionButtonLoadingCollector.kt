/*
 * Hands each upstream value to the wrapped collector as a Boolean; a null or non-Boolean value
 * makes the cast throw.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

class ActionButtonLoadingCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
