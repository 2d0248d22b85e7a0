/*
 * Enumerates the four states a reward's status can take.
 */
package live.bunch.model.rewards

enum class RewardStatus {
    ACTIVE,
    CLAIMABLE,
    CLAIMED,
    UNRECOGNIZED,
}
