/*
 * Forwards each emitted value downstream after casting it to String.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.FlowCollector

class GroupMemberDisplayNameFlowCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-String value throws.
        val displayName = value as String
        collector.emit(displayName)
    }
}
