/*
 * Wraps a flow of unknown element type so collectors receive its values cast to Boolean.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsMyHomeSpaceMapFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call starts a separate upstream collection.
    upstream.collect(IsMyHomeSpaceMapCollector<Any?>(collector))
  }
}
