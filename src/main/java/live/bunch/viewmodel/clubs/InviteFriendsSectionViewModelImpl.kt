/*
 * Builds the friends section of the invite screen. It combines the repository's friends, the
 * search results and the search term into a list of invite-user view models. That list is shared
 * in the given coroutine scope with the latest value replayed, and the section's visibility is
 * derived from the same shared list. The friends repository is injected from the Koin scope.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.search.UserSearchViewModelHelper

import org.koin.core.scope.Scope

internal class InviteFriendsSectionViewModelImpl(
    private val clubId: ClubId,
    private val userSearchViewModelHelper: UserSearchViewModelHelper,
    private val scope: Scope,
    private val coroutineScope: CoroutineScope,
    pendingInvitations: SharedFlow<List<ClubInvitation>>,
) : InviteClubMembersViewModel.FriendsSectionViewModel, CollapsableListSectionViewModel<InviteClubMembersViewModel.ItemViewModel> {
    // All friends while the search term is empty, otherwise only the matching friends
    override val items: Flow<List<InviteClubMembersViewModel.InviteUserViewModel>>
        by lazy { combine(
            friendsRepository.friends,
            userSearchViewModelHelper.friendResults,
            userSearchViewModelHelper.searchTerm
        )
        { friends, results, searchTerm ->
            when (searchTerm.isEmpty()) {
                // For example, with three friends and an empty term, three items are emitted. A
                // term with no matches emits an empty list, so isVisible turns false. Any upstream
                // emission rebuilds every item view model.
                true -> friends.keys
                else -> results
            }.map { accountId ->
                InviteUserViewModelImpl(accountId, clubId, scope, pendingInvitations)
            }
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1) }

    /**
     * Maps the shared items flow, so this visibility flow shares the upstream a list collector gets.
     */
    override val isVisible: Flow<Boolean> get() =
        items.map { it.isNotEmpty() }

    override val diffableKey: DiffableKey = DiffableKey("FriendsSection")

    private val pendingInvitations = pendingInvitations as SharedFlow<List<ClubInvitation>>

    /**
     * This is declared after items, but items reads it only inside its lazy block, so the injected
     * repository is in place by the first read.
     */
    private val friendsRepository: FriendsRepository by scope.inject()
}
