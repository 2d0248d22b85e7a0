/*
 * Presents an untyped flow as Boolean; every collect wraps the downstream collector in
 * IsSaveButtonEnabledMapCollector, which casts.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsSaveButtonEnabledMapFlow(private val upstream: Flow<Any?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(IsSaveButtonEnabledMapCollector(collector))
}
