/*
 * Forwards each String it receives, unchanged and in order, to the wrapped downstream collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class GroupChatMessageReceivedTextContentCollector(
	private val downstream: FlowCollector<String>,
): FlowCollector<String> {
	override suspend fun emit(value: String) {
		downstream.emit(value)
	}
}
