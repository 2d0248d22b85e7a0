/*
 * Passes a BlurStatus flow on to collectors through VideoBlurStatusCollector, keeping the values
 * and their order as the upstream emits them.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class VideoBlurStatusFlow(
    private val upstream: Flow<BlurStatus>
) : Flow<BlurStatus> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<BlurStatus>) {
        // Emission runs in the collector's coroutine, and no buffering is added.
        upstream.collect(VideoBlurStatusCollector(collector))
    }

}
