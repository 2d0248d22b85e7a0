/*
 * Shows one user as an invitable row for a club and sends that user an invite. It combines the
 * club's pending invitations with its member list to derive the invite state, and passes the
 * user's profile fields through from a per-account helper. Dependencies come from the given Koin
 * scope. The invite call runs on a named executor whose loading flag is exposed as isLoading, and
 * its errors fall back to the default handler. The action button is enabled only while the state
 * is NONE.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation
import live.bunch.model.clubs.ClubRole.NON_MEMBER
import live.bunch.network.requireSuccess
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel.InviteState
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel.InviteState.MEMBER
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel.InviteState.NONE
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel.InviteState.SENT
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel.InviteUserViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/** Invite a single user to the club */
internal class InviteUserViewModelImpl(
  private val accountId: AccountId,
  private val clubId: ClubId,
  override val scope: Scope,
  pendingInvitations: SharedFlow<List<ClubInvitation>>
) : InviteUserViewModel, KoinScopeComponent {

  /**
   * Keyed by the account's raw id, so list diffing treats rows for the same account as one item.
   */
  override val diffableKey = DiffableKey(accountId.rawValue)

  private val clubsRepository: ClubsRepository by inject()
  private val profileViewModelHelper: ProfileViewModelHelper by inject()
  private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
  private val profileHelper = profileViewModelHelper.forAccountId(accountId)
  private val asyncExecutorProvider: AsyncExecutorProvider by inject()

  private val inviteClubMembersExecutor =
    asyncExecutorProvider.newExecutor(
      "InviteClubMembers",
      fallbackToDefaultErrorHandler()
    )

  override val isLoading = inviteClubMembersExecutor.isLoading

  /**
   * combine emits only after both the invitations flow and the members flow have emitted at least
   * once, then again on each later emission of either.
   */
  override val inviteState: Flow<InviteState> =
    combine(
      pendingInvitations,
      clubsRepository.clubMembers(clubId)
    ) { invitations, memberships ->
      val membership = memberships.find { it.member == accountId }
      val invitation = invitations.find { it.invitee == accountId }
      when {
        // Membership is checked first, so an account with a pending invitation still shows MEMBER
        // once it holds any role other than NON_MEMBER. A null role or NON_MEMBER falls through to
        // the invitation check.
        membership?.role != null && membership?.role != NON_MEMBER -> MEMBER
        invitation == null -> NONE
        else -> SENT
      }
    }

  override val profilePicture: Flow<ProfilePicture> = profileHelper.profilePicture

  override val displayName = profileHelper.displayName

  override val username = profileHelper.username

  override val isActionButtonEnabled = inviteState.map { it == NONE }

  override fun onInviteButtonTapped() {
    // State is not changed here. The row moves to SENT only when pendingInvitations later emits an
    // invitation for this account.
    inviteClubMembersExecutor.executeAsync {
      clubsRepository
        .inviteClubMembers(clubId, listOf(accountId))
        .requireSuccess()
    }
  }

  override fun onProfilePictureTapped() {
    userProfileNavigator.navigateToProfile(accountId)
  }
}
