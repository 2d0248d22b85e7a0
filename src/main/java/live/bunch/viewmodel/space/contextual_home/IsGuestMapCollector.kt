/*
 * Casts each untyped value to Boolean and forwards it downstream.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

public class IsGuestMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    // The cast is non-null, so null or non-Boolean values throw.
    downstream.emit( value as Boolean)
  }
}
