/*
 * Exposes an untyped flow as Flow<JoinActionType?>.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class ActionTypeMapFlow(
    private val upstream: Flow<Any?>,
) : Flow<JoinActionType?> {
  public override suspend fun collect(collector: FlowCollector<JoinActionType?>) {
    // Each collection wraps its collector in ActionTypeMapCollector, so casting happens per
    // emitted value.
    upstream.collect(ActionTypeMapCollector(collector))
  }
}
