/*
 * Builds the list section of Bunch users who are not friends, driven by flows from the search
 * helper. While search results are pending, the section holds only the loading item. Otherwise
 * each non-friend account id becomes a newly built party item, wired with the injected repository,
 * helpers and navigator. The list is shared in the given scope, and visibility follows whether
 * that list is non-empty.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.modules.my_party.items.UsersOnBunchPartyItemViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class UsersOnBunchSectionViewModelImpl(
  private val userSearchViewModelHelper: UserSearchViewModelHelper,
  private val friendsRepository: FriendsRepository,
  private val profileViewModelHelper: ProfileViewModelHelper,
  private val userProfileNavigator: UserProfileViewModel.Navigator,
  private val asyncExecutorProvider: AsyncExecutorProvider,
  private val hapticFeedbackProducer: HapticFeedbackProducer,
  private val scope: CoroutineScope
) : MyPartyModuleViewModel.UsersOnBunchSectionViewModel,
  CollapsableListSectionViewModel<MyPartyModuleViewModel.MyPartyItemViewModel> {

  override val diffableKey = DiffableKey("usersOnBunchSection")

  /**
   * One instance is reused for every pending phase rather than created per emission.
   */
  private val loadingItemViewModel = LoadingItemViewModelImpl()

  // Shows a single loading item while search results are pending, otherwise the non-friend results.
  override val items: SharedFlow<List<MyPartyModuleViewModel.MyPartyItemViewModel>> by lazy {
    // transformLatest cancels the inner collection whenever the pending flag changes, so an old
    // nonFriendResults stream stops emitting once a new search begins.
    userSearchViewModelHelper.isPendingSearchResults.transformLatest {
      if (it) {
        // Because this is a one-item list, isVisible reports true while results are pending.
        emitAll(flowOf(listOf(loadingItemViewModel)))
      } else {
        // Every emission rebuilds all item view models, so three ids yield three new items. The
        // shared flow replays the latest list to late collectors.
        emitAll(
          userSearchViewModelHelper.nonFriendResults.map { ids ->
            ids.map { createUsersOnBunchPartyItemViewModel(it) }
          }
        )
      }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)
  }

  private fun createUsersOnBunchPartyItemViewModel(accountId: AccountId): MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel =
    UsersOnBunchPartyItemViewModelImpl(
      accountId,
      friendsRepository,
      profileViewModelHelper,
      hapticFeedbackProducer,
      userProfileNavigator,
      asyncExecutorProvider
    )

  /**
   * Maps the shared items flow, so it reuses that single upstream pipeline instead of starting
   * another.
   */
  override val isVisible: Flow<Boolean> get() = items.map { it.isNotEmpty() }

}
