/*
 * Exposes an untyped upstream flow as Flow<Boolean>, where each value is cast on emission.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsNavigationBarLayoutVisibleMapFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Every collect call subscribes upstream anew through its own casting collector.
    upstream.collect(IsNavigationBarLayoutVisibleMapCollector<Any?>(collector))
  }
}
