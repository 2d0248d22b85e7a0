/*
 * Keeps the friend-picker modal's state in two state flows, the search term and the set of
 * selected account ids, and derives the count, chips and list sections from them. The friends
 * section filters by the search term and excluded ids. Two further sections react to that
 * section's item count. Saving sends the current selection to an injected navigation result
 * producer.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.items.SelectedFriendItemViewModelImpl
import live.bunch.viewmodel.friends.select_friends.sections.FriendsSectionViewModelImpl
import live.bunch.viewmodel.friends.select_friends.sections.NoResultsSectionViewModelImpl
import live.bunch.viewmodel.friends.select_friends.sections.ZeroItemsSectionViewModelImpl
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SelectFriendsModalViewModelImpl(
    preselectedUserIds: List<AccountId>,
    private val excludedUserIds: List<AccountId>,
    override val scope: Scope,
) : StartChatModalViewModel,
    AddGroupMembersModalViewModel,
    KoinScopeComponent {

    private val resultProducer by inject<NavigationResultProducer<List<AccountId>>>()
    private val addFriendsModalNavigator by inject<AddFriendsModalViewModel.Navigator>()

    /**
     * Turning the list into a set drops duplicates, so preselected [a, b, a] becomes {a, b}. This
     * flow is passed to the section and chip view models.
     */
    internal val selectedUserIds = MutableStateFlow(preselectedUserIds.toSet())

    override val searchTerm = MutableStateFlow("")

    /**
     * Counts distinct ids, so the example above gives 2.
     */
    override val totalSelected = selectedUserIds.map { it.size }

    // Friends list, followed by the "no results" and "zero items" sections driven by the friend count
    override val sections: Flow<List<SelectFriendsModalViewModel.UserSectionViewModel>>
        get() {
            // A new section is built on every read of this getter. Each read gives fresh flows,
            // and this one instance feeds both count flows below.
            val friendsSection = FriendsSectionViewModelImpl(searchTerm, selectedUserIds, excludedUserIds.toSet(), scope)
            return collapseSections(
                listOf(
                    friendsSection,
                    NoResultsSectionViewModelImpl(friendsSection.items.map { it.size }, searchTerm),
                    ZeroItemsSectionViewModelImpl(
                        friendsSection.items.map { it.size },
                        searchTerm,
                        addFriendsModalNavigator,
                    ),
                )
            )
        }

    override val selectedFriends: Flow<List<SelectFriendsModalViewModel.SelectedFriendItemViewModel>>
        get() = selectedUserIds.map { selected ->
            selected.map { SelectedFriendItemViewModelImpl(selectedUserIds, it, scope) }
        }

    override fun onSearchTermChanged(searchTerm: String) {
        // tryEmit on a MutableStateFlow does not fail for lack of buffer space, and an equal value
        // causes no new emission.
        this.searchTerm.tryEmit(searchTerm)
    }

    override fun onSaveTapped() {
        // Sends a snapshot taken at tap time, in the set's insertion order.
        resultProducer.produce(selectedUserIds.value.toList())
    }
}
