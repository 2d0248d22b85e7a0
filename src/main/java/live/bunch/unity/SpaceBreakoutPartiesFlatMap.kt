/*
 * Streams bridge holders for a space's breakout parties by watching its party set, fetching game
 * details for each party's selected game key and pairing them by position. A new party set cancels
 * the pending game lookup for the old one.
 */
package live.bunch.unity

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.bunchverse.unity.BridgePartyDataHolder
import live.bunch.model.AccountType
import live.bunch.model.space.Space

class SpaceBreakoutPartiesFlatMap(
	private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) {
	/**
	 * The opt-in is needed because transformLatest is experimental; it keeps game pairs from going
	 * stale.
	 */
	@OptIn(ExperimentalCoroutinesApi::class)
	suspend operator fun invoke(
		collector: FlowCollector<List<BridgePartyDataHolder>>,
		space: Space
	) {
		// Fetch PartyDetails and the full GameDetails
		//     for every PartyDetail.breakoutParties
		with(coordinator) { space.spaceInstanceDetails.breakoutParties.toPartyDetailsSet() }
			.transformLatest { partyDetailsState ->
				emitAll(
					with(coordinator) { partyDetailsState.map { it.selectedGame?.gameKey }.toGameDetailsList() }.map { gameDetails -> partyDetailsState.zip(gameDetails) }
				)
			}
			// Bundle PartyDetails with GameDetails of their preselected games
			.map {
				// zip pairs by index and stops at the shorter list, so extra parties are dropped.
				it.map { (partyDetails, gameDetails) ->
					val participantIds = partyDetails.participants.map { it.accountId }
					// Guest ids use only the first profiles emission, so later profile changes
					// show up only on the next upstream emission.
					BridgePartyDataHolder(
						partyDetails,
						space.spaceInstanceDetails.id,
						participantIds,
						coordinator.helper
							.userProfilesForSpace(participantIds)
							.first()
							.filter { it.accountType == AccountType.GUEST }
							.map { it.id },
						gameDetails
					)
				}
			}
			.let { collector.emitAll(it) }
	}
}
