/*
 * Exposes a Flow of T as a Flow of BlurStatus by collecting the source through a
 * VideoBlurStatusCollector, so values arrive in source order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class VideoBlurStatusFlow<T>(private val source: Flow<T>) : Flow<BlurStatus> {
    override suspend fun collect(collector: FlowCollector<BlurStatus>) {
        return source.collect(VideoBlurStatusCollector(collector))
    }
}
