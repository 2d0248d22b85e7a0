/*
 * Forwards each emitted value downstream after casting it to Boolean.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.FlowCollector

class GroupMemberIsOwnerFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Boolean value throws.
        val isOwner = value as Boolean
        collector.emit(isOwner)
    }
}
