/*
 * Forwards each received value downstream after casting it to Boolean.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class IsSdkSpaceMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // This cast fails for any value that is not a Boolean.
    downstream.emit(value as Boolean)
  }
}
