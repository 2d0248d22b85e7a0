/*
 * Forwards each value downstream cast to URL?; null passes through, while any non-URL value throws
 * and fails collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

public class GameIconUrlFlowCollector<T>(
    @PublishedApi internal val collector: FlowCollector<URL?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as URL?)
    }
}
