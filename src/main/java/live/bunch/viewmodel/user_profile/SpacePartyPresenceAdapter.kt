package live.bunch.viewmodel.user_profile

import live.bunch.model.PartyId
import live.bunch.model.space.SpaceDetails

// Suspend adapter over the SpacePartyPresence constructor, used as the transform of a combine.
internal class SpacePartyPresenceAdapter {
    /**
     * The parameter order must match the flows given to combine, since the values are passed
     * positionally into the constructor.
     */
    suspend inline operator fun invoke(
        isUserHere: Boolean,
        partyId: PartyId?,
        breakoutPartyId: PartyId?,
        isUserHosting: Boolean,
        spaceDetails: SpaceDetails?
    ): UserProfileViewModelImpl.SpacePartyPresence = UserProfileViewModelImpl.SpacePartyPresence(
        isUserHere,
        partyId,
        breakoutPartyId,
        isUserHosting,
        spaceDetails
    )
}
