/*
 * Flow that maps each upstream Boolean to a ConfigChunk; every collect call re-collects upstream
 * through a fresh wrapping collector.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.ConfigChunk

internal class IdentifyingMetricsCoordinatorConfigInlinedMapFlow(
  private val upstream: Flow<Boolean>,
) : Flow<ConfigChunk> {
  override suspend fun collect(collector: FlowCollector<ConfigChunk>) {
    upstream.collect(IdentifyingMetricsCoordinatorConfigInlinedMapCollector(collector))
  }
}
