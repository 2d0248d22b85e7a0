/*
 * Converts each upstream Number to Int before forwarding, so 3L emits 3 and 2.9 emits 2; null
 * throws.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class FriendRequestsItemNumPendingCollector<T>(
    private val collector: FlowCollector<Int?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt())
    }
}
