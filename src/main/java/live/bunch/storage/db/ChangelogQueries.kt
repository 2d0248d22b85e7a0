/*
 * Query contract for changelog tracking, which holds the latest seen and the latest dismissed
 * version strings.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ChangelogQueries : Transacter {
  fun clear()

  fun getLatestDismissedChangelogVersion(): Query<GetLatestDismissedChangelogVersion>

  fun getLatestSeenChangelogVersion(): Query<GetLatestSeenChangelogVersion>

  /**
   * Writes both versions in one call, and either one may be null.
   */
  fun setChangelog(latest_seen_changelog_version: String?, latest_dismissed_changelog_version: String?)

}
