/*
 * Forwards each value cast to String?; null passes through, but any non-String value throws at
 * emit.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class GameNameFlowCollector<T>(
    @PublishedApi internal val collector: FlowCollector<String?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String?)
    }
}
