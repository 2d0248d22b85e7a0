/*
 * Flow of list sizes: each collect re-collects upstream, emitting a list's size, or null for a
 * null list.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IdentifyingMetricsCoordinatorFriendsInlinedMapFlow(
  private val upstream: Flow<List<*>?>,
) : Flow<Int?> {
  override suspend fun collect(collector: FlowCollector<Int?>) {
    upstream.collect(IdentifyingMetricsCoordinatorFriendsInlinedMapCollector(collector))
  }
}
