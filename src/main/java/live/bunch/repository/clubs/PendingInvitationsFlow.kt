/*
 * Exposes a nullable invitation-list flow as a non-null one, so each null upstream value reaches
 * collectors as an empty list.
 */
package live.bunch.repository.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubInvitation

public class PendingInvitationsFlow(
    private val upstream: Flow<List<ClubInvitation>?>
) : Flow<List<ClubInvitation>> {
    override suspend fun collect(collector: FlowCollector<List<ClubInvitation>>) {
        upstream.collect(PendingInvitationsCollector(collector))
    }
}
