/*
 * Wraps an upstream String flow so values pass through GroupMemberRemovedDisplayNameCollector
 * unchanged.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupMemberRemovedDisplayNameFlow(
	private val upstream: Flow<String>,
): Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		// Each collect call starts a fresh collection of upstream.
		upstream.collect(GroupMemberRemovedDisplayNameCollector(collector))
	}
}
