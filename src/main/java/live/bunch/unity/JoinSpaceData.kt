package live.bunch.unity

import live.bunch.bunchverse.unity.BridgeSpaceParticipantDataHolder
import live.bunch.model.AccountId
import live.bunch.model.space.Space

/**
 * Holds objects required to join a native [Space].
 */
internal data class JoinSpaceData(
    val accountId: AccountId?,
    val space: Space,
    val participants: List<BridgeSpaceParticipantDataHolder>
)
