/*
 * Casts each value it receives to Boolean and hands it to the wrapped collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class IsRightActionColumnVisibleMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // Non-Boolean or null values make this cast fail.
    downstream.emit(value as Boolean)
  }
}
