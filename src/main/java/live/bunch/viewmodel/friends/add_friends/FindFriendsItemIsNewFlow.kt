/*
 * Flow that narrows an untyped upstream to Booleans by collecting it through a new
 * FindFriendsItemIsNewCollector on each collect call.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FindFriendsItemIsNewFlow(
  private val upstream: Flow<Any?>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) =
    upstream.collect(FindFriendsItemIsNewCollector(collector))
}
