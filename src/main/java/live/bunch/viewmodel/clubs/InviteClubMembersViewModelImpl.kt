/*
 * Builds the club-invite screen's view model. It offers three section view models that share one
 * search helper and one shared stream of pending invitations. It hides the title section while
 * search has focus and derives the member count from the club's member stream. Tapping share runs
 * one chain on an async executor: invitation token, club name, deep link, then navigation to the
 * share sheet and a clipboard copy.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation
import live.bunch.model.clubs.ClubMembership
import live.bunch.network.requireSuccess
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.party.dialogs.ShareSheetClubLinkViewModel
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InviteClubMembersViewModelImpl(
    private val clubId: ClubId,
    private val coroutineScope: CoroutineScope,
    override val scope: Scope,
) : InviteClubMembersViewModel, KoinScopeComponent {

    private val userSearchViewModelHelper: UserSearchViewModelHelper by inject()
    private val clubsRepository: ClubsRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val clipboardRepository: ClipboardRepository by inject()
    private val shareSheetClubLinkNavigator: ShareSheetClubLinkViewModel.Navigator by inject()

    /**
     * Runs the share chain off the caller. A failed requireSuccess ends the block and goes to the
     * default error handler, so no navigation or copy happens for that tap.
     */
    private val createDeepLink = asyncExecutorProvider.newExecutor(
        "CreateDeepLink",
        fallbackToDefaultErrorHandler()
    )

    override val searchTerm = userSearchViewModelHelper.searchTerm

    override val maxMemberCount = 250

    override val isTitleSectionVisible = MutableStateFlow(true)

    override fun onShareThisClubTapped() {
        createDeepLink.executeAsync {
            val clubId = clubId
            val invitationToken = clubsRepository.generateInvitationToken(clubId).requireSuccess()
            // Takes only the current club details. A missing profile or name gives null, which is
            // passed on to the deep link call as is.
            val clubName = clubsRepository.clubDetails(clubId).first()?.profile?.name
            val inviteUrl = deepLinkRepository.clubDeeplink(invitationToken.result.token, clubName).requireSuccess().result
            shareSheetClubLinkNavigator.navigateToShareSheetClubLink(inviteUrl)
            // Copies only the link's path, after the share sheet has been requested.
            clipboardRepository.copyStringToClipboard(inviteUrl.path)
        }
    }

    override fun onSearchTermChanged(searchTerm: String?) {
        // A null term is stored as an empty string.
        userSearchViewModelHelper.setSearchTerm(searchTerm.orEmpty())
    }

    override fun onIsSearchFocusChanged(hasFocus: Boolean) {
        // Keeps the title visible exactly when the search field lacks focus.
        isTitleSectionVisible.tryEmit(!hasFocus)
    }

    /**
     * A getter, so each read creates new section instances and a new collapsed flow. Callers
     * should read it once.
     */
    override val sections: Flow<List<InviteClubMembersViewModel.SectionViewModel>> get() {
        return collapseSections(
            listOf(
                InviteFriendsSectionViewModelImpl(
                    clubId,
                    userSearchViewModelHelper,
                    scope,
                    coroutineScope,
                    pendingInvitations
                ),
                UsersOnBunchSectionViewModelImpl(
                    clubId,
                    userSearchViewModelHelper,
                    scope,
                    coroutineScope,
                    pendingInvitations
                ),
                NoResultsSectionViewModelImpl(userSearchViewModelHelper)
            )
        )
    }

    /**
     * Shared with replay of one, so both invite sections get the latest list from a single
     * upstream collection. That collection stops when neither section collects it.
     */
    private val pendingInvitations: SharedFlow<List<ClubInvitation>> by lazy {
        clubsRepository.pendingInvitationsForClub(clubId, true).shareIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            1
        )
    }
    private val clubMembers: SharedFlow<List<ClubMembership>> by lazy {
        clubsRepository.clubMembers(clubId, true).shareIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            1
        )
    }

    override val memberCount: Flow<Int> = clubMembers.map { it.size }

    /**
     * With 250 as the limit, integer division gives 25, so the count appears in the title from 25
     * members up.
     */
    override val showMemberCountInTitle: Flow<Boolean> = memberCount.map {
        it >= maxMemberCount / 10
    }
}
