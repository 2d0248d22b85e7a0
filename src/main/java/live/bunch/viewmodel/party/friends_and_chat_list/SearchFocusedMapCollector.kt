/*
 * Lets an untyped upstream feed a Boolean collector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

//
// Forwards each received value downstream as a Boolean.
//
class SearchFocusedMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    /**
     * A value that is not a Boolean, including null, throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        downstream.emit(value as Boolean)
    }
}
