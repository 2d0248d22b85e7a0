/*
 * Presents an untyped flow as a Flow<Boolean?>, casting each value only as it is collected, so a
 * wrong type fails during collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarBooleanCastFlow(private val upstream: Flow<*>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(TopBarBooleanCastCollector<Any?>(collector))
    }
}
