/*
 * Forwards each upstream value cast to a nullable string; null stays null, other types fail the
 * cast.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMapCollector<T> (private val downstream: FlowCollector<String?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        downstream.emit(value as String?)
    }
}
