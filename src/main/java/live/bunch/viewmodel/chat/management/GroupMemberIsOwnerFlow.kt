/*
 * Exposes an untyped source flow as a flow of owner flags by wrapping each downstream collector.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupMemberIsOwnerFlow(
    private val flow: Flow<Any>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            GroupMemberIsOwnerFlowCollector(
                collector
            )
        )
    }
}
