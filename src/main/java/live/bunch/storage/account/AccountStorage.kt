package live.bunch.storage.account

import live.bunch.model.AccountAuth
import live.bunch.model.Timestamp

interface AccountStorage {
    val wasUpgraded: Boolean

    suspend fun setWasUpgraded(wasUpgraded: Boolean)

    val didEnableContactsMatching: Boolean

    suspend fun setDidEnableContactsMatching(didEnableContactsMatching: Boolean)

    /**
     * The last time contacts were uploaded.
     */
    val lastContactUploadDate: Timestamp

    suspend fun setLastContactUploadDate(lastContactUploadDate: Timestamp)

    /**
     * A hash of the last friend prospects shown.
     */
    val lastFriendProspectsShownHash: Int

    suspend fun setLastFriendProspectsShownHash(hash: Int)

    /**
     * Null when no account is stored; passing null to setAuth removes the stored account.
     */
    val auth: AccountAuth?

    suspend fun setAuth(auth: AccountAuth?)
}
