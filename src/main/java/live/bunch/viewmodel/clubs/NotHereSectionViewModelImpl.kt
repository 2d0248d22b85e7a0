/*
 * Builds the "not here" section of a club details screen: club members who are not currently
 * active, with friends first and the signed-in account last. Four repository flows are combined,
 * so the list is rebuilt whenever any of them emits. Visibility is derived from that same list,
 * and the repositories are resolved from the given Koin scope.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.model.clubs.ClubId
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NotHereSectionViewModelImpl(
    override val scope: Scope,
    private val clubId: ClubId,
    private val userItemFactory: UserItemFactory = UserItemFactory()
) : ClubDetailsViewModel.NotHereSectionViewModel,
    CollapsableListSectionViewModel<ClubDetailsViewModel.ItemViewModel>,
    KoinScopeComponent {

    override val diffableKey: DiffableKey
        get() = DiffableKey("notHereSection")

    private val clubsRepository: ClubsRepository by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val accountRepository: AccountRepository by inject()

    override val isVisible: Flow<Boolean> get() {
        // Derived from items, so the section is hidden exactly when the list is empty.
        return items.map { it.isNotEmpty() }
    }

    /**
     * Each access builds a new combined flow, which emits only after all four sources have emitted
     * at least once.
     */
    override val items: Flow<List<ClubDetailsViewModel.UserItemViewModel>> get() {
        return combine(
            friendsRepository.friends,
            clubsRepository.clubMembers(clubId),
            clubsRepository.activeClubMembers(clubId),
            accountRepository.identity) { friends, members, activeMembers, id ->
            members
                .map { it.member }
                .minus(activeMembers.toSet())
                .toMutableList()
                .apply {
                    // The sort is stable, so friends move ahead while each group keeps member
                    // order: [A, B(friend), C] becomes [B, A, C].
                    sortByDescending {
                        friends.containsKey(it)
                    }
                    // move own account to the end of the list
                    val idIndex = indexOfFirst { it == id }
                    // This runs after sorting, so the own account ends up last even if it is a
                    // friend; indexOfFirst returns -1 when it is absent.
                    if (idIndex >= 0) {
                        add(removeAt(idIndex))
                    }
                }
                .map { userId ->
                    userItemFactory.makeClubUserItem(scope, userId, clubId)
                }
        }
    }
}
