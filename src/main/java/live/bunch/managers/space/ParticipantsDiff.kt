/*
 * Holds account ids grouped as new, removed and currently present.
 */
package live.bunch.managers.space

import live.bunch.model.AccountId

internal data class ParticipantsDiff(
    val new: Set<AccountId>,
    val removed: Set<AccountId>,
    val current: Set<AccountId>,
)
