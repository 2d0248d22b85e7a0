/*
 * Passes each invite state straight to the downstream collector, one call per upstream emission,
 * and suspends until the downstream emit returns.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class InviteUserInviteStateMapCollector(
    private val downstream: FlowCollector<InviteClubMembersViewModel.InviteState>,
) : FlowCollector<InviteClubMembersViewModel.InviteState> {
    override suspend fun emit(value: InviteClubMembersViewModel.InviteState) {
        downstream.emit(value)
    }
}
