/*
 * Forwards each upstream value downstream as a Boolean; any other value, including null, fails the
 * cast.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class FindFriendsItemIsNewCollector<T>(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    downstream.emit(value as Boolean)
  }
}
