/*
 * Forwards each emitted value to the wrapped Boolean collector after casting it; a non-Boolean
 * value throws ClassCastException.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class IsNewFriendFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    @Suppress("UnhandledException", "UNCHECKED_CAST")
    override suspend fun emit(value: T) =
        collector.emit(value as Boolean)
}
