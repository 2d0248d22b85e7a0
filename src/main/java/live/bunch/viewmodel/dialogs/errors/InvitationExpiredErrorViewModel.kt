/*
 * Contract for the expired invitation dialog. It exposes which of four invitation kinds expired
 * and an Okay action, and its navigator takes that kind.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface InvitationExpiredErrorViewModel {
    val invitationType: InvitationType

    fun onOkayTapped()

    enum class InvitationType {
        ACCEPTED_KNOCK,
        INVITED_TO_PARTY,
        INVITED_TO_SPACE_INSTANCE,
        INVITED_TO_CLUB,
    }

    interface Navigator {
        suspend fun navigateToInvitationExpired(invitationType: InvitationType): NavigationResult<Unit>
    }
}
