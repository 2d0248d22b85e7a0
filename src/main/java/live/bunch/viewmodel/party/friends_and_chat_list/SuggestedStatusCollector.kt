/*
 * Forwards each value to the downstream collector unchanged after casting it to
 * CommonSuggestedFriendViewModel.Status, so a value of any other type fails the cast before it is
 * emitted.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.friends.common.CommonSuggestedFriendViewModel

class SuggestedStatusCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as CommonSuggestedFriendViewModel.Status) as T)
    }
}
