/*
 * Item view model for the club-details invite row: a tap sends the club id to the Navigator that
 * is resolved from the Koin scope passed in.
 */
package live.bunch.viewmodel.clubs

import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InviteNewMembersItemViewModelImpl(
    override val scope: Scope,
    private val clubId: ClubId,
) : ClubDetailsViewModel.InviteNewMembersItemViewModel, KoinScopeComponent {

    override val diffableKey: DiffableKey = DiffableKey("inviteNewMembers")

    /**
     * Resolved on first access, so a lookup failure shows up at the first tap.
     */
    private val inviteNewMembersNavigator: InviteClubMembersViewModel.Navigator by inject()

    override fun onInviteNewMembersTapped() =
        inviteNewMembersNavigator.navigateToInviteClubMembers(clubId)
}
