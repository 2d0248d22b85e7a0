/*
 * Passes every emitted count to the downstream collector unchanged, with no filtering.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class MutualFriendCountFlowCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    downstream.emit(value)
  }
}
