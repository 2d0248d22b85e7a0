/*
 * Emits each upstream value cast to a nullable Timestamp, forwarding null as null.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class MostRecentMessageTimestampMapCollector<T> (private val downstream: FlowCollector<Timestamp?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Other value types throw ClassCastException at this cast.
        downstream.emit(value as Timestamp?)
    }
}
