package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails

// Forwards the entry for the profile's account from each emitted friends map.
public class FriendDetailsMapCollector<T>(
  private val downstream: FlowCollector<T>,
  private val viewModel: UserProfileViewModelImpl,
) : FlowCollector<Map<AccountId, FriendDetails>> {
  public override suspend fun emit(value: Map<AccountId, FriendDetails>) {
    // A map without the profile's id emits null rather than being skipped, so downstream sees
    // removal.
    downstream.emit(value.get(viewModel.id) as T)
  }
}
