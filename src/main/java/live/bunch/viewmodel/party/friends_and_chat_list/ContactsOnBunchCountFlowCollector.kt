/*
 * Adapts an Int collector so it accepts values of any type T, checking each value by cast before
 * forwarding.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that casts each value to [Int]
 * and emits it to the downstream FlowCollector.
 */
class ContactsOnBunchCountFlowCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null or non-Int value makes this cast throw, so downstream only ever receives Int
        // values.
        downstream.emit(value as Int)
    }
}
