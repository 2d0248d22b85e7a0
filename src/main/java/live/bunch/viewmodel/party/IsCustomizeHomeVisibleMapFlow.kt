/*
 * Presents an untyped flow as Flow<Boolean>, so every upstream value must already be a Boolean.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsCustomizeHomeVisibleMapFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call subscribes to upstream again with a new casting collector.
    upstream.collect(IsCustomizeHomeVisibleMapCollector<Any?>(collector))
  }
}
