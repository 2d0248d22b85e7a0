/*
 * Forwards each upstream value to a Boolean collector, casting it on the way.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class IsCustomizeHomeVisibleMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // Any non-Boolean or null value fails this cast.
    downstream.emit(value as Boolean)
  }
}
