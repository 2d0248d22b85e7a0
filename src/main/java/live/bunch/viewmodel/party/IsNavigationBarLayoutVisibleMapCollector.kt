/*
 * Passes each received value to a Boolean downstream collector, cast to Boolean.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class IsNavigationBarLayoutVisibleMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // Upstream must emit only Booleans; anything else fails this cast.
    downstream.emit(value as Boolean)
  }
}
