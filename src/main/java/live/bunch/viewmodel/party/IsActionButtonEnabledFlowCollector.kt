/*
 * Forwards each value cast to non-null Boolean; null or non-Boolean input throws at emit, failing
 * collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class IsActionButtonEnabledFlowCollector<T>(
    @PublishedApi internal val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
