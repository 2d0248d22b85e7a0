/*
 * Views an untyped flow as Boolean: each collect wraps the downstream collector in
 * HomeSpaceIsSelectedMapCollector, which casts.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeSpaceIsSelectedMapFlow(private val upstream: Flow<Any?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(HomeSpaceIsSelectedMapCollector(collector))
}
