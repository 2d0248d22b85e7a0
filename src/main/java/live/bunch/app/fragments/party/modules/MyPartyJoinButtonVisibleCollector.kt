/*
 * Forwards true for each JOIN action and false for every other action;
 * MyPartyJoinButtonVisibleFlow creates it.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyJoinButtonVisibleCollector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<JoinActionType> {
  public override suspend fun emit(`value`: JoinActionType) {
    collector.emit(value == JoinActionType.JOIN)
  }
}
