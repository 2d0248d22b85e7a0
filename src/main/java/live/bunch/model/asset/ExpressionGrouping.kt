/*
 * Identifies an expression grouping by its id and icon URL alone, without member lists.
 */
package live.bunch.model.asset

import live.bunch.model.URL

data class ExpressionGrouping(
    val id: ExpressionGroupingId,
    val iconUrl: URL
)
