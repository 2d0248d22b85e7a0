/*
 * Casts each incoming value to Boolean and passes it straight downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class IsHomeSpaceMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // A value that is not a Boolean fails here.
    downstream.emit(value as Boolean)
  }
}
