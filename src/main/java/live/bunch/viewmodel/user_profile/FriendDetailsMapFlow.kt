/*
 * Turns each friends map from upstream into the entry for the view model's id, using
 * FriendDetailsMapCollector. A map without that id sends null downstream.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails

public class FriendDetailsMapFlow(
  private val upstream: Flow<Map<AccountId, FriendDetails>>,
  private val viewModel: UserProfileViewModelImpl,
) : Flow<FriendDetails?> {
  public override suspend fun collect(collector: FlowCollector<FriendDetails?>) {
    upstream.collect(FriendDetailsMapCollector(collector, viewModel))
  }
}
