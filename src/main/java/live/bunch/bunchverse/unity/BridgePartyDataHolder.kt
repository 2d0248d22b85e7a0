/*
 * Bundles a party's details, its space instance, party and guest participant lists, and optional
 * game details into one value.
 */
package live.bunch.bunchverse.unity

import live.bunch.model.AccountId
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.space.SpaceInstanceId

data class BridgePartyDataHolder(
    val partyDetails: PartyDetails,
    val spaceInstanceId: SpaceInstanceId,
    val partyParticipants: List<AccountId>,
    val guestParticipants: List<AccountId>,
    val gameDetails: GameDetails?
)
