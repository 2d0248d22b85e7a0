/*
 * Builds the onboarding suggested-friends section by merging two repository streams into one list
 * of item view models: matched friend prospects and suggestions sorted by mutual friends. That
 * list is then filtered by a debounced search term. Selections live in two MutableStateFlows. Each
 * item watches its own selection through a mapped contains check and changes it through a
 * callback. Building a prospect item marks it selected only the first time that prospect is seen,
 * so rebuilding the list keeps selection state. Dependencies are resolved from the Koin scope passed in.
 */
package live.bunch.viewmodel.onboarding.suggested_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.core.FeatureFlags
import live.bunch.model.AccountId
import live.bunch.model.FriendProspect
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.onboarding.suggested_friends.OnboardingSuggestedFriendsViewModel.OnboardingSuggestedFriendsItemViewModel
import live.bunch.viewmodel.onboarding.suggested_friends.OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel
import live.bunch.viewmodel.onboarding.suggested_friends.OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.FriendProspectItemViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SuggestedFriendsSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>
) : SuggestedFriendsSectionViewModel, KoinScopeComponent {

    private val friendsRepository: FriendsRepository by inject()
    private val featureFlags: FeatureFlags by inject()

    override val diffableKey: DiffableKey = DiffableKey("SuggestedFriendsSection")

    // Only re-emit when the ids of the matched prospects change
    private val matchedFriends: Flow<List<FriendProspect>> =
        friendsRepository.friendProspects.filterNotNull().distinctUntilChangedBy {
            // Lists are compared by a hash of their comma-joined ids. The same ids in the same
            // order count as unchanged even if other fields differ, while a reordering counts as a
            // change.
            it.joinToString(",") { f -> f.friendProspectId.value }.hashCode()
        }

    private var suggestedFriendsSorted: Flow<List<AccountId>> =
        if (featureFlags.isOnboardingSuggestedFriendsEnabled())
            friendsRepository.getSuggestedFriendsSortedByMutualFriendProspect()
        else
            flowOf(emptyList())

    /**
     * combine emits only after both flows have emitted once. Every emission rebuilds all item view
     * models, with prospects placed before suggestions.
     */
    private val itemsUnfiltered: Flow<List<OnboardingSuggestedFriendsItemViewModel>> =
        combine(
            matchedFriends, suggestedFriendsSorted
        ) { prospects, sorted ->
            prospects.map {
                createFriendProspectItemViewModel(it)
            } + sorted.map {
                createSuggestedFriendsItemViewModel(it)
            }
        }

    override val friendProspectSelections = MutableStateFlow<List<FriendProspect>>(emptyList())
    override val suggestedFriendSelections = MutableStateFlow<List<AccountId>>(emptyList())

    // Ids of prospects that have already been selected by default once
    private val preselectedProspectIds = mutableSetOf<Any>()

    override val numOfMatchedFriends: Flow<Int> =
        matchedFriends.map { it.size }

    /**
     * Because this is a getter, each read creates a new combined flow. A search term must stay
     * unchanged for 200 ms before it filters the list.
     */
    override val items: Flow<List<OnboardingSuggestedFriendsItemViewModel>>
        get() = combine(itemsUnfiltered, searchTerm.debounce(200)) { items, str ->
            items.filter { matchSearchTerm(it, str) }
        }

    // Matched friend prospects start out selected
    private fun createFriendProspectItemViewModel(item: FriendProspect): FriendProspectItemViewModel {
        // A prospect is added to the selections only the first time it is seen, so earlier
        // deselections still hold when the list is rebuilt.
        if (preselectedProspectIds.add(item.friendProspectId.value))
            updateFriendProspectSelection(item, true)
        return FriendProspectItemViewModelImpl(
            scope, item, friendProspectSelections.map { it.contains(item) }
        ) { updateFriendProspectSelection(item, it) }
    }

    private fun createSuggestedFriendsItemViewModel(item: AccountId): OnboardingSuggestedFriendsItemViewModel {
        return SuggestedFriendItemViewModelImpl(
            scope, accountId = item,
            isSelected = suggestedFriendSelections.map { it.contains(item) }
        ) {
            updateSuggestedFriendsSelection(item, it)
        }
    }

    private fun updateSuggestedFriendsSelection(accountId: AccountId, selected: Boolean) {
        // Passing the list through a set drops duplicates, so selecting an id twice leaves one
        // entry and removing an absent id changes nothing.
        val currentItems = suggestedFriendSelections.value.toMutableSet()
        if (selected)
            currentItems.add(accountId)
        else
            currentItems.remove(accountId)

        suggestedFriendSelections.value = currentItems.toList()
    }

    private fun updateFriendProspectSelection(id: FriendProspect, selected: Boolean) {
        val currentItems = friendProspectSelections.value.toMutableSet()
        if (selected)
            currentItems.add(id)
        else
            currentItems.remove(id)

        friendProspectSelections.value = currentItems.toList()
    }

    private suspend fun matchSearchTerm(vm: OnboardingSuggestedFriendsItemViewModel, it: String): Boolean {
        // A blank term, whether empty or only whitespace, matches every item.
        return if (it.isBlank())
            true
        else {
            // first() suspends until displayName emits. A null name never matches, while "ann"
            // matches "Joanna" because case is ignored.
            val firstName = vm.displayName.first()
            firstName != null && firstName.contains(it, ignoreCase = true)
        }
    }

}
