/*
 * Forwards each ClubIcon it receives, unchanged and in order, to the wrapped downstream collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class InvitedToClubClubIconCollector(
	private val downstream: FlowCollector<ClubIcon>,
): FlowCollector<ClubIcon> {
	override suspend fun emit(value: ClubIcon) {
		// Suspends until downstream has handled the value.
		downstream.emit(value)
	}
}
