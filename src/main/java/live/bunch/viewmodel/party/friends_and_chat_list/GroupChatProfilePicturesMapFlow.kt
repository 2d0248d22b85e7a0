/*
 * Adapts an untyped upstream flow into a flow of profile picture lists by routing every collection
 * through a GroupChatProfilePicturesMapCollector that wraps the downstream collector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

public class GroupChatProfilePicturesMapFlow(
  private val upstream: Flow<*>,

) : Flow<List<DiffableProfilePicture>> {
  override suspend fun collect(collector: FlowCollector<List<DiffableProfilePicture>>) {
    upstream.collect(GroupChatProfilePicturesMapCollector(collector))
  }

}
