/*
 * Maps each upstream friend-request count to a localized sentence, emitting one string for every
 * value received.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class FriendRequestTextFlow(
    val flow: Flow<Any?>,
    private val binding: ViewFriendsAndChatListContentBinding,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // Any Number is accepted and truncated by toInt, so 2.7 shows as 2. Null or
            // non-numeric values make the cast throw.
            val friendRequestsSize = (it as Number).toInt()
            // Only a count of exactly 1 takes the singular string. Counts of 0, 2 or negatives use
            // the plural format with the count filled in.
            val text =
                if (friendRequestsSize == 1) binding.getString(R.string.you_have_1_friend_request)
                else binding.getString(R.string.you_have_x_friend_requests, friendRequestsSize)
            collector.emit(text)
        }
    }
}
