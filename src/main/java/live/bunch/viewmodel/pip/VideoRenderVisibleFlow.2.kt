package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoRenderVisibleFlow (
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    /**
     * Each collect call wraps the caller's collector, so every collector gets its own wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VideoRenderVisibleCollector(collector))
    }
}
