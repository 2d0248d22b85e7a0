/*
 * Reward kinds produced by toBridgeType; UNSPECIFIED mirrors an unspecified reset frequency.
 */
package live.bunch.model.rewards

enum class BridgeRewardType {
    UNSPECIFIED,
    DAILY,
    WEEKLY
}
