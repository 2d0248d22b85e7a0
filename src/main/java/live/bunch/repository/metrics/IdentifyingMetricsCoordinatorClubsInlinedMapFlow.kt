/*
 * Flow that maps each upstream list to a ClubsChunk of its size; every collect call re-collects
 * upstream, wrapping the caller's collector.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.ClubsChunk

internal class IdentifyingMetricsCoordinatorClubsInlinedMapFlow(
  private val upstream: Flow<List<*>>,
) : Flow<ClubsChunk> {
  override suspend fun collect(collector: FlowCollector<ClubsChunk>) {
    upstream.collect(IdentifyingMetricsCoordinatorClubsInlinedMapCollector(collector))
  }
}
