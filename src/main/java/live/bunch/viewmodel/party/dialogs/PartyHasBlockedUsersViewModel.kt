/*
 * Describes the dialog that lists blocked users' names, offers Join or Go back, and navigates with
 * a suspending call that yields a NavigationResult<Unit>.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow

import live.bunch.model.PartyId
import live.bunch.viewmodel.navigation.NavigationResult

interface PartyHasBlockedUsersViewModel {
    /**
     * Contains display names of blocked users.
     */
    val blockedUsersDisplayNames: Flow<List<String>>

    fun onJoinTapped()

    fun onGoBackTapped()

    interface Navigator {
        suspend fun navigateToPartyHasBlockedUsers(partyId: PartyId): NavigationResult<Unit>
    }
}
