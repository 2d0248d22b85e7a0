/*
 * Adapts an untyped upstream flow into a Flow<Boolean> by casting every emitted value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsHomeSpaceMapFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collection re-collects upstream through a new casting wrapper.
    upstream.collect(IsHomeSpaceMapCollector<Any?>(collector))
  }
}
