/*
 * Exposes an untyped flow as Flow<String?> by collecting it through CurrentActivityNameCollector,
 * which casts each value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentActivityNameFlow(private val source: Flow<Any?>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(CurrentActivityNameCollector(collector))
    }
}
