/*
 * Turns a nullable Boolean flow into a non-null one: null upstream values are dropped and never
 * forwarded downstream.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionButtonEnabledFlow(
  private val upstream: Flow<Boolean?>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(ActionButtonEnabledFlowCollector(collector))
  }
}
