/*
 * Serializes all data needed to join a space into a single join space request table and returns
 * its offset. Participant entries, ids, strings and the participants vector are written first;
 * then the table is opened and their offsets are attached, because FlatBuffers cannot create
 * objects inside an open table.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.common.Color
import live.bunch.bunchverse.v1.space.join_space.Request
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType

/**
 * Converts join space params into a [Request] flatbuffer.
 */
internal class UnityBridgeImplJoinSpace(
    private val participants: List<BridgeSpaceParticipantDataHolder>,
    private val instanceId: SpaceInstanceId,
    private val mapId: AssetId,
    private val accountId: AccountId,
    private val partyId: PartyId?,
    private val friendId: AccountId?,
    private val type: SpaceType,
    private val displayName: String?,
    private val emojiLogo: String?,
    private val emojiLogoBackgroundColor: ColorRgba?,
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        // Participants are serialized in list order, and the offset array keeps that order in the
        // vector built below.
        val participantsOffsets = participants
            .map { it.toFBS(builder) }
            .toIntArray()
        val instanceId = instanceId.toFBS(builder)
        val mapIdOffset = mapId.toFBS(builder)
        val accountId = accountId.toFBS(builder)
        // The vector is built from offsets that already exist and before startRequest, because a
        // vector cannot be started while a table is open.
        val participantsOffset = Request.createParticipantsVector(builder, participantsOffsets)
        // A null party or friend id becomes offset 0, which equals the field default, so the
        // builder leaves the field out even though the add calls below run unconditionally.
        val partyIdOffset = partyId?.toFBS(builder) ?: 0
        val friendIdOffset = friendId?.toFBS(builder) ?: 0
        // Unlike the other fields, type is converted without the builder, so nothing is written to
        // the buffer here.
        val type = type.toFBS()
        // Only null falls back to offset 0; an empty string is still written as a string of length
        // 0.
        val displayNameOffset = displayName?.let { builder.createString(it) } ?: 0
        val emojiLogoOffset = emojiLogo?.let { builder.createString(it) } ?: 0
        // From startRequest to endRequest only add calls are made; creating a string or table in
        // this block would break the builder's nesting rule.
        return Request.run {
            startRequest(builder)
            addInstanceId(builder, instanceId)
            addMapId(builder, mapIdOffset)
            addAccountId(builder, accountId)
            addParticipants(builder, participantsOffset)
            addPartyId(builder, partyIdOffset)
            addFriendId(builder, friendIdOffset)
            addType(builder, type)
            addDisplayName(builder, displayNameOffset)
            addEmojiLogo(builder, emojiLogoOffset)
            // The color is a struct, so it is written inline while the table is open
            emojiLogoBackgroundColor?.let { color ->
                addEmojiLogoBackgroundColor(builder, Color.createColor(builder, color.red, color.green, color.blue, color.alpha))
            }
            // endRequest closes the table and returns its offset, which becomes the result of run
            // and of invoke.
            endRequest(builder)
        }
    }
}
