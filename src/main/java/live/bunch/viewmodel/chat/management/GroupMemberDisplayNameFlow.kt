/*
 * Exposes an untyped source flow as a flow of display-name strings by wrapping each downstream
 * collector.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupMemberDisplayNameFlow(
    private val flow: Flow<Any>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            GroupMemberDisplayNameFlowCollector(
                collector
            )
        )
    }
}
