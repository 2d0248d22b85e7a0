/*
 * Collector that forwards the size of each nullable list downstream.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.FlowCollector

public class IdentifyingMetricsCoordinatorFriendsInlinedMapCollector<T>(
  private val downstream: FlowCollector<Int?>,
) : FlowCollector<T?> {
  override suspend fun emit(value: T?) {
    // A null list is forwarded as null, not as zero.
    downstream.emit((value as List<*>?)?.size)
  }
}
