/*
 * Turns a flow of unknown type into Flow<Boolean> by casting each value as it passes.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsRightActionColumnVisibleMapFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collection opens a fresh upstream collection with a new casting wrapper.
    upstream.collect(IsRightActionColumnVisibleMapCollector<Any?>(collector))
  }
}
