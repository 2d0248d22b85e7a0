/*
 * Maps each optional friend details value to a Boolean: true when details are present, false when
 * the value is null.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.friend.FriendDetails

class HasFriendCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val friendDetails = value as FriendDetails?
        downstream.emit(friendDetails != null)
    }
}
