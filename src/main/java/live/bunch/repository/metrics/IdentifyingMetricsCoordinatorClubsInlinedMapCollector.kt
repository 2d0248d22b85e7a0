/*
 * Collector that turns each upstream value into a ClubsChunk holding only the list's size, then
 * forwards it downstream.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.ClubsChunk

internal class IdentifyingMetricsCoordinatorClubsInlinedMapCollector<T>(
  private val downstream: FlowCollector<ClubsChunk>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A value that is not a List fails this cast and throws.
    downstream.emit(ClubsChunk((value as List<*>).size))
  }
}
