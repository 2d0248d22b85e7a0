/*
 * Exposes a star-projected tooltip style flow and a dismissal call.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

interface TopBarTooltipCoordinator {
    val inviteFriendsTooltipStyle: Flow<*>

    fun dismissInviteFriendsTooltip()
}
