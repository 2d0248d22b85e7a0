/*
 * Wraps an invite state flow. Each collect call creates a fresh InviteUserInviteStateMapCollector
 * around the given collector, so separate collections share no state.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviteUserInviteStateMapFlow (
    private val flow: Flow<InviteClubMembersViewModel.InviteState>,
): Flow<InviteClubMembersViewModel.InviteState> {
    override suspend fun collect(collector: FlowCollector<InviteClubMembersViewModel.InviteState>) {
        flow.collect(InviteUserInviteStateMapCollector(collector))
    }
}
