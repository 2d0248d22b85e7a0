/*
 * Builds the suggested-friends section of the party module by combining the search term and
 * searching flag with the repository's suggested friend IDs. The ID list is cut to five while a
 * search is open with a blank term and to two otherwise. It is shared with a replay of one, so
 * `items` and `isVisible` both read from it. Items are one view model per suggested friend, plus
 * one add-friends entry appended only when the list is non-empty.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.modules.my_party.items.AddFriendsPartyItemViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.items.SuggestedFriendsPartyItemViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

internal class SuggestedFriendsSectionViewModelImpl(
    private val searchTerm: Flow<String>,
    private val isSearching: Flow<Boolean>,
    private val userProfileRepository: UserProfileRepository,
    private val friendsRepository: FriendsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator,
    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
) : MyPartyModuleViewModel.SuggestedFriendsSectionViewModel,
    CollapsableListSectionViewModel<MyPartyModuleViewModel.MyPartyItemViewModel> {

    override val diffableKey = DiffableKey("suggestedFriendsSection")

    /**
     * The getter builds a fresh combined flow on each access. It is true only while searching with
     * an empty or whitespace-only term.
     */
    private val isSearchZeroState: Flow<Boolean>
        get() =
            combine(searchTerm, isSearching) { searchTerm, isSearching ->
                searchTerm.isBlank() && isSearching
            }

    /**
     * `WhileSubscribed` stops the upstream once no collector remains. `replay = 1` hands the
     * latest capped list to a new collector straight away.
     */
    private val suggestedFriends: SharedFlow<List<AccountId>> by lazy {
        isSearchZeroState.combine(friendsRepository.suggestedFriends) { isZeroState, suggestedFriends ->
            if (isZeroState) {
                // With eight suggestions and a blank term while searching, this yields the first
                // five. In any other state, the same input yields only the first two.
                suggestedFriends.take(5)
            } else {
                suggestedFriends.take(2)
            }
        }.shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )
    }

    override val items: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>
        get() =
            suggestedFriends.map {
                it.map {
                    createSuggestedFriendsPartyItemViewModel(it)
                } + if (it.isNotEmpty()) {
                    listOf(addFriendsPartyItemViewModel)
                } else {
                    emptyList()
                }
            }

    override val isVisible: Flow<Boolean>
        get() =
            combine(searchTerm, isSearching, suggestedFriends) { searchTerm, isSearching, suggestedFriends ->
                if (isSearching && searchTerm.isNotBlank()) {
                    // A non-blank active search hides the section whatever the suggestions hold.
                    false
                } else {
                    suggestedFriends.isNotEmpty()
                }
            }

    private fun createSuggestedFriendsPartyItemViewModel(
        accountId: AccountId,
    ): MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel {
        // Each per-friend item shares this section's scope and repositories.
        return SuggestedFriendsPartyItemViewModelImpl(
            accountId,
            userProfileRepository,
            profileViewModelHelper,
            userProfileNavigator,
            scope,
            friendsRepository,
            asyncExecutorProvider,
            hapticFeedbackProducer,
        )
    }
    /**
     * The instance is created on first access and reused for every later emission.
     */
    private val addFriendsPartyItemViewModel by lazy {
        AddFriendsPartyItemViewModelImpl(
            addFriendsModalNavigator,
        )
    }
}
