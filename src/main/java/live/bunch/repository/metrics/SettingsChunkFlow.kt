/*
 * Presents a Boolean flow as a flow of SettingsChunk: collecting it collects the source and wraps
 * each value through SettingsChunkCollector into the given collector.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SettingsChunkFlow(
    private val flow: Flow<Boolean>
) : Flow<IdentifyingMetricsCoordinator.SettingsChunk> {
    override suspend fun collect(collector: FlowCollector<IdentifyingMetricsCoordinator.SettingsChunk>) {
        flow.collect(SettingsChunkCollector<IdentifyingMetricsCoordinator.SettingsChunk>(collector))
    }
}
