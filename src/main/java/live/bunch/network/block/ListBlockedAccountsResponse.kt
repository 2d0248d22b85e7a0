/*
 * Holds the block relations returned by listing blocked accounts.
 */
package live.bunch.network.block

import live.bunch.model.block.BlockRelation

data class ListBlockedAccountsResponse(
    val blockedRelations: List<BlockRelation>
)
