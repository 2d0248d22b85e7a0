/*
 * Wraps a Boolean flow so that each collect call collects the upstream flow and passes every value
 * through VideoRenderVisibleCollector unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoRenderVisibleFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(VideoRenderVisibleCollector(collector))
    }
}
