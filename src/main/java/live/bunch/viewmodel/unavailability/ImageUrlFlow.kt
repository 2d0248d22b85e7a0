/*
 * Wraps the image URL flow so that each collect call collects the upstream through an
 * ImageUrlFlowCollector, which forwards every URL unchanged.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

internal class ImageUrlFlow(
    private val upstream: Flow<URL>,
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        upstream.collect(
            ImageUrlFlowCollector(
                downstream = collector,
            ),
        )
    }
}
