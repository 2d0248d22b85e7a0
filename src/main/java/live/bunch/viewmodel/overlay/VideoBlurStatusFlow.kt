/*
 * Presents an untyped flow as a flow of BlurStatus values: each collect call collects the source
 * again through VideoBlurStatusCollector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class VideoBlurStatusFlow(private val flow: Flow<*>): Flow<BlurStatus> {
    override suspend fun collect(collector: FlowCollector<BlurStatus>) {
        val converter = VideoBlurStatusCollector<Any?>(collector)
        // If a cast fails, the exception is thrown from this collect call.
        flow.collect(converter)
    }
}
