/*
 * Declares what the invited-to-club screen exposes: the inviter's name and picture on top of the
 * shared club details, handlers for accept, decline and tapping the inviter, and a navigator that
 * opens the screen.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.viewmodel.navigation.NavigationResult

interface InvitedToClubViewModel : CommonClubDetails {

  val inviterName: Flow<String>

  val inviterProfilePicture: Flow<ProfilePicture>

  fun onAcceptTapped()

  fun onDeclineTapped()

  fun onInviterTapped()

  interface Navigator {

    suspend fun navigateToInvitedToClub(
      clubId: ClubId,
      inviter: AccountId,
      token: ClubInvitationToken? = null
    ): NavigationResult<Boolean>
  }
}
