/*
 * Holds matched friend prospects shown together, with one item view model per prospect and a
 * selections flow of chosen ids that starts with all of them; items report each toggle back
 * through updateSelection.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class MultipleFriendsSectionViewModelImpl(
    override val scope: Scope,
    private val matchedFriends: List<FriendProspect>
) : MatchedFriendsViewModel.MultipleFriendsSectionViewModel, KoinScopeComponent {

    override val selections: MutableStateFlow<List<FriendProspectId>> =
        MutableStateFlow(matchedFriends.map { it.friendProspectId })

    /**
     * Item objects are built once, so their own selection stays in step with selections across
     * reads.
     */
    override val items: Flow<List<MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel>> =
        flowOf(matchedFriends.map {
            MultipleFriendsItemViewModelImpl(scope, it) { isSelected ->
                updateSelection(it.friendProspectId, isSelected)
            }
        })

    override val diffableKey: DiffableKey
        get() = DiffableKey("MultipleMatchedFriendsSection")

    /**
     * Rebuilds the list through a set, so an id appears once and a re-added id goes to the end;
     * for example [A, B, C] minus B gives [A, C], and adding B again gives [A, C, B].
     */
    private fun updateSelection(friendProspectId: FriendProspectId, isSelected: Boolean) {
        selections.value = selections.value.toMutableSet().apply {
            if (isSelected) add(friendProspectId) else remove(friendProspectId)
        }.toList()
    }
}
