package live.bunch.model.block

import live.bunch.model.AccountId
import live.bunch.model.Timestamp

/**
 * Only blockedAccountId is public; the blocker and the block time stay private to this value.
 */
data class BlockRelation(
    private val blockingAccountId: AccountId,
    val blockedAccountId: AccountId,
    private val blockedAtTime: Timestamp,
)
