/*
 * Backs a club details screen by combining shared club fields, delegated to a per-club controller
 * from ClubViewModelHelper, with member counts, settings actions and link sharing. Repositories,
 * navigators, a coroutine scope and executors are injected from the Koin scope. Two member flows
 * feed the count properties. A settings tap opens a club options dialog that leads either to the
 * edit screen or, after confirmation, to leaving the club and starting the home space. A share tap
 * builds an invitation deep link, opens the share sheet and copies the link path to the clipboard.
 */
package live.bunch.viewmodel.clubs

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.party.dialogs.ShareSheetClubLinkViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * The default clubHelper is resolved from the scope, so that scope must already provide
 * ClubViewModelHelper; delegated CommonClubDetails members such as clubName come from this
 * controller.
 */
class ClubDetailsViewModelImpl(
    override val scope: Scope,
    private val clubId: ClubId,
    clubHelper: ClubViewModelHelper.ClubController = scope.get<ClubViewModelHelper>().forClubId(clubId),
) : ClubDetailsViewModel, KoinScopeComponent, CommonClubDetails by clubHelper {
    private val accountRepository: AccountRepository by inject()
    private val clubsRepository: ClubsRepository by inject()
    private val clubOptionsNavigator: ClubOptionsViewModel.Navigator by inject()
    private val leaveClubNavigator: ConfirmLeaveClubViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val shareSheetClubLinkNavigator: ShareSheetClubLinkViewModel.Navigator by inject()
    private val clipboardRepository: ClipboardRepository by inject()
    private val editClubNavigator: EditClubViewModel.Navigator by inject()

    /**
     * Because this is a getter, each read creates new section view models and a new collapsed flow
     * instead of reusing one instance.
     */
    override val sections: Flow<List<ClubDetailsViewModel.SectionViewModel>>
        get() =
            collapseSections(
                listOf(
                    ClubChatSectionViewModelImpl(scope, clubId),
                    HereNowSectionViewModelImpl(scope, clubId),
                    NotHereSectionViewModelImpl(scope, clubId),
                ),
            )

    /**
     * Banned members are excluded. Sharing with a replay of one lets totalMemberCount and
     * inactiveCount use one upstream subscription while collected, and late collectors get the
     * latest list at once.
     */
    private val clubMembers =
        clubsRepository
            .clubMembers(clubId, filterBanned = true)
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
    private val activeClubMembers =
        clubsRepository
            .activeClubMembers(clubId, filterBanned = true)
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    private val leaveClubExecutor = asyncExecutorProvider.newExecutor("leave_club", fallbackToDefaultErrorHandler())

    /**
     * Only the OWNER role shows the share button; every other role hides it.
     */
    override val isShareButtonVisible: Flow<Boolean> = clubHelper.role.map { it == ClubRole.OWNER }

    override fun onSettingsTapped() {
        coroutineScope.launch {
            when (clubOptionsNavigator.navigateToClubOptions(clubId).value) {
                ClubOptionsViewModel.Choice.EDIT_CLUB_DETAILS -> editClubNavigator.navigateToEditClub(clubId = clubId)
                // A null club name becomes an empty string for the dialog. Only an explicit true
                // result proceeds; false or null cancels the leave.
                ClubOptionsViewModel.Choice.LEAVE_CLUB -> if (leaveClubNavigator.navigateToConfirmLeaveClub(clubName.first().orEmpty()).value == true) {
                    leaveClubExecutor.executeAsync {
                        // With no signed-in identity the block returns early, so the club is not
                        // left and the home space is not started.
                        val accountId = accountRepository.identity.first() ?: return@executeAsync
                        clubsRepository.leaveClub(clubId, accountId).requireSuccess()
                        // The home space starts only after the leave request has passed
                        // requireSuccess.
                        spaceInstanceJoiner.startHomeSpace(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME)
                    }
                }

                else -> Unit
            }
        }
    }

    override val totalMemberCount: Flow<Int> =
        clubMembers
            .map { it.size }

    override val activeCount: Flow<Int> =
        activeClubMembers
            .map { it.size }

    /**
     * Combine waits for both flows to emit once, then recomputes on either change. For example, 10
     * members with 3 active gives 7.
     */
    override val inactiveCount =
        combine(
            activeClubMembers,
            clubMembers,
        ) { active, all -> (all.size - active.size) }

    private val createDeepLink = asyncExecutorProvider.newExecutor("CreateDeepLink", fallbackToDefaultErrorHandler())

    override fun onShareLinkTapped() {
        createDeepLink.executeAsync {
            val token =
                clubsRepository
                    .generateInvitationToken(
                        clubId,
                    ).requireSuccess()
            // This local shadows the delegated clubName and may be null. Unlike the settings path,
            // it is passed to clubDeeplink without orEmpty.
            val clubName = clubName.first()
            val clubLink =
                deepLinkRepository
                    .clubDeeplink(token.result.token, clubName)
                    .requireSuccess()
            shareSheetClubLinkNavigator.navigateToShareSheetClubLink(clubLink.result)
            // The clipboard copy runs only after the share sheet navigation call returns.
            clipboardRepository.copyStringToClipboard(clubLink.result.path)
        }
    }
}
