/*
 * Presents an untyped flow as a flow of Booleans: each collect call collects the source again,
 * passing each value through IsYouTubeVideoVisibleCollector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsYouTubeVideoVisibleFlow(private val flow: Flow<*>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val converter = IsYouTubeVideoVisibleCollector<Any?>(collector)
        flow.collect(converter)
    }
}
