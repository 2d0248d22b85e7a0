package live.bunch.viewmodel.user_profile

import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus

// The last-seen time is known only while the account is offline.
internal fun lastSeen(status: AccountPresenceStatus?): Timestamp? {
    val presenceStatus = status?.status
    // Online or unknown statuses give null, so callers cannot show a stale last-seen time.
    return if (presenceStatus is AccountPresenceStatus.Status.Offline) presenceStatus.lastSeen else null
}
