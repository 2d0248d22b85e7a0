/*
 * Returns the daily reset time, or null when the field is unset, instead of the protobuf default
 * Timestamp.
 */
package live.bunch.app.reward.v1

import com.google.protobuf.Timestamp

val ListRewardsResponseOrBuilder.dailyResetAtOrNull: Timestamp?
    get() = if (hasDailyResetAt()) dailyResetAt else null
