/*
 * Wraps a URL flow so that each collect runs the source through an ImageUrlCollector, leaving the
 * values unchanged.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ImageUrlFlow(val originalFlow: Flow<URL>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        originalFlow.collect(ImageUrlCollector(collector))
    }
}
