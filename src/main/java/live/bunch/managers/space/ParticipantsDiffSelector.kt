/*
 * Picks the diff's current participant set when shouldEmit is true, and returns null otherwise.
 */
package live.bunch.managers.space

import live.bunch.model.AccountId

internal class ParticipantsDiffSelector {
    suspend operator fun invoke(diff: ParticipantsDiff, shouldEmit: Boolean): Set<AccountId>? {
        return if (shouldEmit) {
            diff.current
        } else {
            null
        }
    }
}
