/*
 * Describes one running instance of a space: its own id and share code, its parent space,
 * participants and status, and breakout party ids kept as a set, so none repeats.
 */
package live.bunch.model.space

import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.model.Timestamp

public data class SpaceInstanceDetails(
    val id: SpaceInstanceId,
    val spaceId: SpaceId,
    val code: ShareCode.SpaceInstanceCode,
    val participants: List<SpaceInstanceParticipant>,
    private val createdTime: Timestamp,
    private val privacyMode: SpaceInstancePrivacyMode,
    val status: SpaceInstanceStatus,
    val breakoutParties: Set<PartyId>
)
