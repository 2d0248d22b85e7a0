/*
 * Lets an untyped upstream feed a String collector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

//
// Forwards each received value downstream as a String.
//
class SearchTermMapCollector<T>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<T> {
    /**
     * A value that is not a String, including null, throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        downstream.emit(value as String)
    }
}
