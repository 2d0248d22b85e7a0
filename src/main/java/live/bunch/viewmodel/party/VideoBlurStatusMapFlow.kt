/*
 * Exposes an untyped flow as Flow<BlurStatus?>, collecting the source through a
 * VideoBlurStatusMapCollector on each collect call.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class VideoBlurStatusMapFlow(
    private val flow: Flow<Any?>
) : Flow<BlurStatus?> {
    override suspend fun collect(collector: FlowCollector<BlurStatus?>) = flow.collect(VideoBlurStatusMapCollector(collector))
}
