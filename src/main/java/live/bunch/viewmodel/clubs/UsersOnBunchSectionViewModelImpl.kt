/*
 * Builds the invite list's section of user search results for non-friends, showing a single
 * loading placeholder while a search is pending. Items come from the search helper's pending flag
 * and result flows, shared in the given coroutine scope. Visibility is derived from those items.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import org.koin.core.scope.Scope

internal class UsersOnBunchSectionViewModelImpl(
    private val clubId: ClubId,
    private val userSearchViewModelHelper: UserSearchViewModelHelper,
    private val scope: Scope,
    private val coroutineScope: CoroutineScope,
    private val pendingInvitations: SharedFlow<List<ClubInvitation>>,
) : InviteClubMembersViewModel.UsersOnBunchSectionViewModel,
    CollapsableListSectionViewModel<InviteClubMembersViewModel.ItemViewModel>
{
    override val diffableKey = DiffableKey("usersOnBunchSection")

    /**
     * The loading placeholder counts as an item, so the section also stays visible while a search
     * is pending.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map { it.isNotEmpty() }

    /**
     * A single instance is reused, so its diffable key stays the same across emissions.
     */
    private val loadingItemViewModel = object : InviteClubMembersViewModel.LoadingItemViewModel {
        override val diffableKey = DiffableKey("loading")
    }

    // Shows a single loading item while a search is pending, otherwise the non-friend results.
    override val items: SharedFlow<List<InviteClubMembersViewModel.ItemViewModel>> by lazy {
        // transformLatest cancels the previous inner flow whenever the pending flag changes, so
        // older result emissions stop. shareIn keeps upstream running only while subscribed and
        // replays the last list to new collectors.
        userSearchViewModelHelper.isPendingSearchResults.transformLatest { isPendingSearchResults ->
            val returnedFlow =
                if (isPendingSearchResults) {
                    flowOf(listOf(loadingItemViewModel))
                } else {
                    userSearchViewModelHelper.nonFriendResults.map {
                        it.map(::createUsersOnBunchPartyItemViewModel)
                    }
                }
            emitAll(returnedFlow)
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * Called for every account on every result emission, so a new item view model is created each
     * time.
     */
    private fun createUsersOnBunchPartyItemViewModel(accountId: AccountId): InviteClubMembersViewModel.InviteUserViewModel =
        InviteUserViewModelImpl(accountId, clubId, scope, pendingInvitations)
}
