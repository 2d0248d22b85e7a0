/*
 * Hands each upstream value to the wrapped collector as a Boolean; a null or non-Boolean value
 * throws.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

class NewFriendCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
