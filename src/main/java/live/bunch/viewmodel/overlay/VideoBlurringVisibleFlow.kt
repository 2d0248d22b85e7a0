/*
 * On each collect call, collects the source through a new VideoBlurringVisibleCollector wrapping
 * the caller's collector, so values arrive unchanged.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VideoBlurringVisibleFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VideoBlurringVisibleCollector(collector))
    }
}
