/*
 * Narrows a Boolean flow to its true elements; each collection starts a fresh upstream collection
 * through the filtering collector.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WaitForCameraEnabledFilterFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            WaitForCameraEnabledFilterCollector(collector)
        )
    }
}
