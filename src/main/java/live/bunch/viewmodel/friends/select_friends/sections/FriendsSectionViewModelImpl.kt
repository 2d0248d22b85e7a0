/*
 * Builds the friends section of the select-friends list. It reads friends from the repository,
 * drops excluded IDs, resolves each friend to a profile, filters profiles by the search term and
 * wraps each one in an item view model that shares the selected-ID state. The section is visible
 * only while at least one item remains.
 */
package live.bunch.viewmodel.friends.select_friends.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.AccountId
import live.bunch.model.UserProfile
import live.bunch.model.friend.FriendDetails
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.FriendsSectionViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.UserItemViewModel
import live.bunch.viewmodel.friends.select_friends.items.FriendItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FriendsSectionViewModelImpl(
  searchTerm: Flow<String>,
  private val selectedUserIds: MutableStateFlow<Set<AccountId>>,
  private val excludedUserIds: Set<AccountId>,
  override val scope: Scope
) : FriendsSectionViewModel,
CollapsableListSectionViewModel<UserItemViewModel>, KoinScopeComponent {

  private val friendsRepository: FriendsRepository by inject()
  private val userProfileRepository: UserProfileRepository by inject()
  private val coroutineScope: CoroutineScope by inject()

  override val diffableKey = DiffableKey("FriendsSection")

  private val friends : Flow<List<FriendDetails>> by lazy {
    // The map's keys are compared with the excluded IDs. For example, keys {a, b, c} with {b}
    // excluded leave the details for a and c.
    friendsRepository.friends.map { it.filterKeys { key -> key !in excludedUserIds }.values.toList() }
  }
  /**
   * transformLatest cancels the previous profile combination whenever the friend list changes.
   * shareIn with replay 1 lets later collectors get the latest profile list at once.
   */
  private val friendProfiles: SharedFlow<List<UserProfile>> = friends.transformLatest {
    // combine over an empty list of flows emits nothing, so an explicit empty list is emitted to
    // keep downstream lists updating.
    val profilesFlow = if (it.isEmpty()) {
      flowOf(emptyList<UserProfile>())
    } else {
      // This emits only after every profile flow has emitted. Null profiles are dropped, so the
      // result can be shorter than the friend list.
      combine(it.map { userProfileRepository.profile(it.friendAccountId) }) {
        it.filterNotNull().toList()
      }
    }
    emitAll(profilesFlow)
  }.shareIn(coroutineScope, started = SharingStarted.WhileSubscribed(), replay = 1)

  private val matchingFriends: Flow<List<UserProfile>> = combine(friendProfiles, searchTerm) { profiles, term: String ->
    if (term.isNotBlank()) {
      profiles.filter { profile -> profile.matches(term) }
    } else {
      profiles
    }
  }

  private fun createFriendItemViewModel(friendDetails: UserProfile) : FriendItemViewModel {
    return FriendItemViewModelImpl(
      selectedUserIds,
      friendDetails,
      scope
    )
  }

  override val items: Flow<List<FriendItemViewModel>>
    get() = matchingFriends.map {
      it.map(::createFriendItemViewModel)
    }


  override val isVisible: Flow<Boolean>
    get() = items.map(List<FriendItemViewModel>::isNotEmpty)
}
