/*
 * Builds the club's "here now" list by combining friends, active members, the signed-in identity
 * and club details into item view models whenever any of them emits. Members are ordered with
 * friends first and the current user last, and owners also get an invite item at the top.
 * Visibility is derived from that same list, so the section hides whenever it has no items.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class HereNowSectionViewModelImpl(
    override val scope: Scope,
    private val clubId: ClubId,
    private val userItemFactory: UserItemFactory = UserItemFactory(),
) :
    ClubDetailsViewModel.HereNowSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<ClubDetailsViewModel.ItemViewModel> {

    private val clubsRepository: ClubsRepository by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Created lazily once per instance and shared, so each collector of items reuses one upstream,
     * and the latest details replay to late subscribers; WhileSubscribed stops the upstream when
     * nobody collects.
     */
    private val clubDetails: SharedFlow<ClubDetails?> by lazy {
        clubsRepository.clubDetails(clubId, true)
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * For owners the invite item keeps the list non-empty, so the section stays visible even with
     * no active members.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map { it.isNotEmpty() }

    override val diffableKey: DiffableKey
        get() = DiffableKey("hereNowSection")

    /**
     * Active members with friends first and the current user moved to the end.
     * Club owners additionally get an invite item at the top of the list.
     */
    override val items: Flow<List<ClubDetailsViewModel.ItemViewModel>>
        get() {
            return combine(
                friendsRepository.friends,
                clubsRepository.activeClubMembers(clubId),
                accountRepository.identity,
                clubDetails
            ) { friends, members, id, details ->
                val sortedMembers = members.toMutableList()
                // Booleans sort false before true, so descending puts friends first; the sort is
                // stable, so order within each group is kept, e.g. [A, B(friend), C] becomes [B,
                // A, C].
                if (sortedMembers.size > 1) {
                    sortedMembers.sortByDescending { friends.containsKey(it) }
                }
                // Moves the current user to the end, e.g. [B, Me, A] becomes [B, A, Me]; if they
                // are absent, index is -1 and nothing moves.
                var index = sortedMembers.indexOfFirst { it == id }
                if (index >= 0) {
                    sortedMembers.add(sortedMembers.removeAt(index))
                }
                val memberItems = sortedMembers.map {
                    userItemFactory.makeClubUserItem(scope, it, clubId)
                }
                // Details are null before they load, so no invite item is shown until the role is
                // known.
                if (details?.role == ClubRole.OWNER) {
                    listOf(createInviteNewMembersItem()) + memberItems
                } else {
                    memberItems
                }
            }
        }

    private fun createInviteNewMembersItem(): ClubDetailsViewModel.InviteNewMembersItemViewModel {
        return InviteNewMembersItemViewModelImpl(scope, clubId)
    }
}
