/*
 * Presents an untyped flow as Flow<String?>, forwarding each upstream value in order through
 * GroupChatDisplayNameCollector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupChatDisplayNameFlow(private val flow: Flow<*>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) =
        flow.collect(GroupChatDisplayNameCollector(collector))
}
