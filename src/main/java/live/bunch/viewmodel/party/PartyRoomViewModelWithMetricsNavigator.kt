/*
 * Decorates a PartyRoomViewModel.Navigator so each navigateToPartyRoom call first reports
 * "PartyRoom" to the forward-navigation tracker, then delegates unchanged.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ForwardNavigationTracker

class PartyRoomViewModelWithMetricsNavigator(
	private val original: PartyRoomViewModel.Navigator,
	private val forwardNavigationTracker: ForwardNavigationTracker
) : PartyRoomViewModel.Navigator {
	override fun navigateToPartyRoom() {
		forwardNavigationTracker.navigatingTo("PartyRoom")
		original.navigateToPartyRoom()
	}
}
