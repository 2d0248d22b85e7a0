/*
 * Turns an untyped source flow of recent messages into preview strings. Each collection runs the
 * source through RecentMessageTextCollector, which uses the binding for the empty-chat
 * placeholder.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class RecentMessageTextFlow(
        private val source: Flow<Any?>,
        private val binding: ViewFriendsAndChatListContentBinding
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(RecentMessageTextCollector(collector, binding))
    }
}
