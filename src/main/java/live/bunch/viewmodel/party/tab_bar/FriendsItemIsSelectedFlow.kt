/*
 * Turns each upstream value into a Boolean selection state, one for one and in order.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsItemIsSelectedFlow(
  private val upstream: Flow<Any?>
): Flow<Boolean> {
  override suspend fun collect(
    collector: FlowCollector<Boolean>
  ) {
    // A null or non-Boolean value makes the cast throw, ending collection.
    upstream.collect { loc ->
      collector.emit(loc as Boolean)
    }
  }
}
