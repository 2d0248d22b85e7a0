/*
 * The contract for the expired-invite screen: one okay action, and a navigator that opens the
 * screen by club name and returns a NavigationResult of Unit.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

interface ClubInviteExpiredViewModel {
    fun onOkayTapped()

    interface Navigator {
        suspend fun navigateToClubInviteExpired(clubName: String): NavigationResult<Unit>
    }
}
