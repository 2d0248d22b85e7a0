/*
 * Wraps a Boolean flow. Collecting it collects the upstream through CameraEnabledCollector, so
 * every value reaches the caller's collector unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraEnabledFlow(
       private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CameraEnabledCollector(collector))
    }
}
