/*
 * Forwards each value downstream unchanged after casting it to Int, so a non-Int value fails
 * there.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class SeeMoreCountCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as Int) as T)
    }
}
