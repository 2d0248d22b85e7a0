/*
 * Adapts a downstream SettingsChunk collector so it accepts Booleans, wrapping each emitted value
 * in a SettingsChunk before passing it on.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsChunkCollector<T>(
    private val collector: FlowCollector<IdentifyingMetricsCoordinator.SettingsChunk>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(IdentifyingMetricsCoordinator.SettingsChunk(value))
    }
}
