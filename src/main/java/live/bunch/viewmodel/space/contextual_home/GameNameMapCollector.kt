/*
 * Casts each untyped value to String? before forwarding it downstream, and non-string values throw
 * ClassCastException.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

public class GameNameMapCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    downstream.emit( value as String?)
  }
}
