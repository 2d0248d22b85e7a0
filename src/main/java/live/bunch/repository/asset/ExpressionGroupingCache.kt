/*
 * Holds grouping metadata and each grouping's emote and pose ids, both keyed by
 * ExpressionGroupingId.
 */
package live.bunch.repository.asset

import live.bunch.model.asset.ExpressionGrouping
import live.bunch.model.asset.ExpressionGroupingId

internal data class ExpressionGroupingCache(
    val groupings: Map<ExpressionGroupingId, ExpressionGrouping>,
    val contents: Map<ExpressionGroupingId, ExpressionGroupingContent>,
)
