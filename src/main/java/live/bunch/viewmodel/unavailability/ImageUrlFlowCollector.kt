/*
 * Forwards each URL to the downstream collector unchanged; nothing is filtered, buffered or
 * reordered.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

internal class ImageUrlFlowCollector(
    private val downstream: FlowCollector<URL>,
) : FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        downstream.emit(value)
    }
}
