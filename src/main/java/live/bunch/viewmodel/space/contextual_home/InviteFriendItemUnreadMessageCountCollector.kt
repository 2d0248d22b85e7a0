package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each unread message count as an Int; a value of any other type throws on the cast.
 */
internal class InviteFriendItemUnreadMessageCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Int)
    }
}
