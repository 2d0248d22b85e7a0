/*
 * Wraps an upstream String flow so values pass through
 * GroupChatMessageReceivedTextContentCollector unchanged.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupChatMessageReceivedTextContentFlow(
	private val upstream: Flow<String>,
): Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		// Each collect call starts a fresh collection of upstream.
		upstream.collect(GroupChatMessageReceivedTextContentCollector(collector))
	}
}
