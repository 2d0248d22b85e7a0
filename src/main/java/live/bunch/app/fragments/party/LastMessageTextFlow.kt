/*
 * Presents an upstream flow of recent messages as preview strings; each collect re-collects
 * upstream through a LastMessageTextCollector, which reads its placeholder text through the
 * binding.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class LastMessageTextFlow(
    private val flow: Flow<Any?>,
    private val binding: ViewFriendsAndChatListContentBinding
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(LastMessageTextCollector(collector, binding))
    }
}
