/*
 * Adapts a Boolean collector to accept values of any type, casting each emitted value to Boolean
 * before forwarding it.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonLoadingFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    @Suppress("UnhandledException", "UNCHECKED_CAST")
    override suspend fun emit(value: T) =
        collector.emit(value as Boolean)
}
