/*
 * Turns an untyped upstream flow into an Int flow, wrapping the downstream collector anew in a
 * GroupChatUnreadCountMapCollector on each collect call.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GroupChatUnreadCountMapFlow(
  private val upstream: Flow<*>,

) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(GroupChatUnreadCountMapCollector(collector))
  }

}
