/*
 * Forwards true for each IN_SAME_PARTY join action and false for every other action;
 * MyPartyHereButtonVisibleFlow creates it.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyHereButtonVisibleCollector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<JoinActionType> {
  public override suspend fun emit(`value`: JoinActionType) {
    collector.emit(value == JoinActionType.IN_SAME_PARTY)
  }
}
