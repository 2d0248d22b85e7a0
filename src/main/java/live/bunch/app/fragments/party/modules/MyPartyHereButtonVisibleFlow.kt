/*
 * Cold flow of here-button visibility: each collection passes the upstream join actions through a
 * new MyPartyHereButtonVisibleCollector, one Boolean per action.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyHereButtonVisibleFlow(
  private val upstream: Flow<JoinActionType>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(
        MyPartyHereButtonVisibleCollector<JoinActionType>(collector))
  }
}
