/*
 * Wraps an upstream ClubIcon flow so values pass through InvitedToClubClubIconCollector unchanged.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class InvitedToClubClubIconFlow(
	private val upstream: Flow<ClubIcon>,
): Flow<ClubIcon> {
	override suspend fun collect(collector: FlowCollector<ClubIcon>) {
		// Each collect call starts a fresh collection of upstream, which finishes when upstream
		// completes.
		upstream.collect(InvitedToClubClubIconCollector(collector))
	}
}
