/*
 * Passes each value downstream unchanged after a cast to String, which a non-String value fails.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class SuggestedDisplayNameCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as String) as T)
    }
}
