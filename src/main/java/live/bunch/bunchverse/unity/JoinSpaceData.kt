/*
 * Bundles the values for joining a space instance: the map asset, an account id, the participants,
 * and the space type with its display name and emoji branding. Party, friend, name and emoji
 * fields may be null.
 */
package live.bunch.bunchverse.unity

import live.bunch.model.AccountId
import live.bunch.model.ColorHex
import live.bunch.model.PartyId
import live.bunch.model.asset.AssetId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType

data class JoinSpaceData(
    val spaceInstanceId: SpaceInstanceId,
    val mapId: AssetId,
    val accountId: AccountId,
    val participants: List<BridgeSpaceParticipantDataHolder>,
    val partyId: PartyId?,
    val friendId: AccountId?,
    val type: SpaceType,
    val displayName: String?,
    val emojiLogo: String?,
    val emojiLogoBackgroundColor: ColorHex?,
)
