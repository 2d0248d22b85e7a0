/*
 * Forwards true when the action is KNOCK or PENDING_KNOCK, so a pending knock keeps the knock
 * button shown, and false otherwise.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyKnockButtonVisibleCollector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<JoinActionType> {
  public override suspend fun emit(`value`: JoinActionType) {
    collector.emit(value == JoinActionType.KNOCK || value == JoinActionType.PENDING_KNOCK)
  }
}
