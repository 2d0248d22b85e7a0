/*
 * Casts each untyped upstream value to JoinActionType? and forwards it downstream.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class ActionTypeMapCollector(
    private val downstream: FlowCollector<JoinActionType?>,
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    // Null passes through, and any other type throws ClassCastException.
    downstream.emit( value as JoinActionType?)
  }
}
