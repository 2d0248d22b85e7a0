/*
 * Each collect call collects the Boolean upstream once through a new IsCurrentUserCollector,
 * passing values on unchanged.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsCurrentUserFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(IsCurrentUserCollector(collector))
}
