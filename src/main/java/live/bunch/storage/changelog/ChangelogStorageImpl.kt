/*
 * Backs the changelog store with database queries: each version is read from the first row a
 * watched query returns, and both are written through one setChangelog call that takes both
 * columns, so each setter must supply a value for the other column too.
 */
package live.bunch.storage.changelog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import live.bunch.storage.DbAccess

class ChangelogStorageImpl(
    private val dbAccess: DbAccess
) : ChangelogStorage {

    /**
     * Emits again whenever the watched query does; an empty result maps to null, and
     * distinctUntilChanged drops repeats, such as when only the dismissed column changed.
     */
    override val latestSeenChangelogVersion: Flow<String?> =
        dbAccess.watchAsync { changelogQueries.getLatestSeenChangelogVersion() }
            .map { it.firstOrNull()?.latest_seen_changelog_version }
            .distinctUntilChanged()

    override val latestDismissedChangelogVersion: Flow<String?> =
        dbAccess.watchAsync { changelogQueries.getLatestDismissedChangelogVersion() }
            .map { it.firstOrNull()?.latest_dismissed_changelog_version }
            .distinctUntilChanged()

    override suspend fun setLatestSeenChangelogVersion(version: String) {
        dbAccess.runAsync {
            // Keep the stored dismissed version while updating the seen one
            val previousVersion= changelogQueries
                .getLatestDismissedChangelogVersion()
                .executeAsList()
                .firstOrNull()

            // With no stored row yet, the dismissed version is written as null.
            changelogQueries.setChangelog(
                latest_seen_changelog_version = version,
                latest_dismissed_changelog_version = previousVersion?.latest_dismissed_changelog_version
            )
        }
    }

    override suspend fun setLatestDismissedChangelogVersion(version: String) {
        dbAccess.runAsync {
            // Dismissing also marks the same version as seen, overwriting any earlier seen value.
            changelogQueries.setChangelog(
                latest_seen_changelog_version = version,
                latest_dismissed_changelog_version = version
            )
        }
    }

    override suspend fun clearStorage() {
        dbAccess.runAsync { changelogQueries.clear() }
    }
}
