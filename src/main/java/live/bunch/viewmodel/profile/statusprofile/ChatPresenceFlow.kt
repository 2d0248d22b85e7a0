/*
 * Exposes whether a chat id is present as a Boolean flow; every collect starts a new collection of
 * the source.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ChatPresenceFlow(
    private val source: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source
        .collect(ChatPresenceFlowCollector(collector))
}
