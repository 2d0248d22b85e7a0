package live.bunch.viewmodel.clubs

import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus

/**
 * Resolves last seen time for given account presence.
 */
internal class LastSeenResolver {

    suspend operator fun invoke(accountPresenceStatus: AccountPresenceStatus?): Timestamp? {
        // Only an offline status carries lastSeen; online or null presence gives null.
        return (accountPresenceStatus?.status as? AccountPresenceStatus.Status.Offline)?.lastSeen
    }
}
