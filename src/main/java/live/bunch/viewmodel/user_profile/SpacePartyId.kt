package live.bunch.viewmodel.user_profile

import live.bunch.model.PartyId
import live.bunch.model.space.Space

// Id of the space's breakout party, if there is one.
internal fun spacePartyId(space: Space?): PartyId? =
    space?.breakoutParty?.partyDetails?.id
