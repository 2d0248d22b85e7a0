/*
 * Declares a store for seen and dismissed changelog versions, read as flows, written by suspend
 * calls and wiped by one clear.
 */
package live.bunch.storage.changelog

import kotlinx.coroutines.flow.Flow

interface ChangelogStorage {
    val latestSeenChangelogVersion: Flow<String?>
    val latestDismissedChangelogVersion: Flow<String?>

    suspend fun setLatestSeenChangelogVersion(version: String)
    suspend fun setLatestDismissedChangelogVersion(version: String)

    suspend fun clearStorage()
}
