/*
 * Collector that casts each upstream value to Boolean and forwards it wrapped in a ConfigChunk.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.ConfigChunk

internal class IdentifyingMetricsCoordinatorConfigInlinedMapCollector<T>(
  private val downstream: FlowCollector<ConfigChunk>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A null or non-Boolean value fails this cast and throws.
    downstream.emit(ConfigChunk(value as Boolean))
  }
}
