/*
 * Suspend function object pairing a ParticipantsDiff with a flag: it yields the diff's current set
 * when the flag is true, otherwise null.
 */
package live.bunch.managers.space

import live.bunch.model.AccountId

internal class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2Mapper :
        suspend (ParticipantsDiff, Boolean) -> Set<AccountId>? {
    override suspend fun invoke(diff: ParticipantsDiff, it: Boolean): Set<AccountId>? = if (it) diff.current else null
}
