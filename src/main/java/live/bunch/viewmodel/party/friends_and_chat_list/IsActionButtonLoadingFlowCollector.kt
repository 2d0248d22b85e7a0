/*
 * Adapts a Boolean collector so it accepts values of any type T, forwarding each after a cast.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that casts each value to [Boolean]
 * and emits it to the downstream FlowCollector.
 */
class IsActionButtonLoadingFlowCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null or non-Boolean value makes this cast throw, so nothing reaches downstream.
        downstream.emit(value as Boolean)
    }
}
