package live.bunch.viewmodel.party

import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.PartyMode
import live.bunch.model.PartyParticipant
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.PartyStatus
import live.bunch.model.PartyType
import live.bunch.model.RtcToken
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.Timestamp
import live.bunch.model.asset.AssetId
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceDetails
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceInstancePrivacyMode
import live.bunch.model.space.SpaceInstanceStatus
import live.bunch.model.space.SpaceName
import live.bunch.model.space.SpacePrivacyMode
import live.bunch.model.space.SpaceThemeId
import live.bunch.model.space.SpaceType

/** A breakout party with [members] in it. */
fun party(status: PartyStatus = PartyStatus.ACTIVE, members: Int = 0) = PartyDetails(
    PartyId("p"), ShareCode.PartyCode("P"), status, PartyType.PRIVATE, PartyPrivacyMode(isLocked = false),
    (1..members).map { PartyParticipant(AccountId("$it"), RtcUserId.Agora("$it"), RtcUserId.Agora("$it"), null) },
    null, null, PartyMode.VIDEO,
)

/** The space the app is in, of [type], with [party] as its breakout party if given. */
fun space(type: SpaceType, party: PartyDetails? = null) = Space(
    SpaceDetails(
        SpaceId("s"), null, SpaceName("Plaza"), null, null, null, AssetId("map"), 16, type,
        SpacePrivacyMode(false), null, false, null, SpaceThemeId("theme"), null,
    ),
    SpaceInstanceDetails(
        SpaceInstanceId("i"), SpaceId("s"), ShareCode.SpaceInstanceCode("I"), emptyList(), Timestamp(0),
        SpaceInstancePrivacyMode(false), SpaceInstanceStatus.ACTIVE, setOfNotNull(party?.id),
    ),
    RtcToken("space"),
    party?.let { PresentBreakOutParty(it, RtcToken("party")) },
)
