/*
 * Cold flow of mutual friend counts that passes each upstream Int through
 * MutualFriendCountFlowCollector to the caller.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MutualFriendCountFlow(private val upstream: Flow<Int>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(MutualFriendCountFlowCollector(collector))
  }
}
