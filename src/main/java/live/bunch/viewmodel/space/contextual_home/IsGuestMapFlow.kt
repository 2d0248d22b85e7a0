/*
 * Presents an untyped flow as Flow<Boolean>, wrapping each collector in IsGuestMapCollector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsGuestMapFlow(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // A bad upstream value fails the collection at the point it is emitted.
    upstream.collect(IsGuestMapCollector(collector))
  }
}
