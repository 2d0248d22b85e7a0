/*
 * Stores the user's latest seen and latest dismissed changelog versions in the changelog table
 * under the fixed id "user", and exposes each value as its own query. Each read query registers in
 * its own listener list, and setChangelog and clear notify both lists after writing, so observers
 * of either value re-run even when only one column changed. Both values are nullable, and a read
 * finds no row before the first setChangelog or after clear.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.storage.db.ChangelogQueries
import live.bunch.storage.db.GetLatestDismissedChangelogVersion
import live.bunch.storage.db.GetLatestSeenChangelogVersion

internal class ChangelogQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ChangelogQueries {
  /**
   * Listener list for seen-version queries; setChangelog and clear pass it to notifyQueries, so
   * any Query built on it is told to re-run.
   */
  internal val getLatestSeenChangelogVersion: MutableList<Query<*>> = copyOnWriteList()

  internal val getLatestDismissedChangelogVersion: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper receives column 0 as a nullable string, so a stored NULL reaches it as null.
   */
  public fun <T : Any> getLatestSeenChangelogVersion(mapper: (latest_seen_changelog_version: String?) -> T): Query<T> = Query(128038259, getLatestSeenChangelogVersion, driver, "Changelog.sq", "getLatestSeenChangelogVersion", "SELECT latest_seen_changelog_version FROM changelog\nWHERE id = \"user\"") { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  public override fun getLatestSeenChangelogVersion(): Query<GetLatestSeenChangelogVersion> = getLatestSeenChangelogVersion { latest_seen_changelog_version ->
    GetLatestSeenChangelogVersion(
      latest_seen_changelog_version
    )
  }

  public fun <T : Any> getLatestDismissedChangelogVersion(mapper: (latest_dismissed_changelog_version: String?) -> T):
      Query<T> = Query(-1596504135, getLatestDismissedChangelogVersion, driver, "Changelog.sq",
      "getLatestDismissedChangelogVersion", "SELECT latest_dismissed_changelog_version FROM changelog\nWHERE id = \"user\"") { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  public override fun getLatestDismissedChangelogVersion(): Query<GetLatestDismissedChangelogVersion>
      = getLatestDismissedChangelogVersion { latest_dismissed_changelog_version ->
    GetLatestDismissedChangelogVersion(
      latest_dismissed_changelog_version
    )
  }

  /**
   * Each call writes both columns together, so to change only one value the caller must pass the
   * current value of the other; passing null stores NULL.
   */
  public override fun setChangelog(
    latest_seen_changelog_version: String?,
    latest_dismissed_changelog_version: String?
  ) {
    driver.execute(-156821413, """
        |INSERT OR REPLACE INTO changelog(id, latest_seen_changelog_version, latest_dismissed_changelog_version)
        |VALUES ("user", ?, ?)
        """.trimMargin(), 2) {
      bindString(1, latest_seen_changelog_version)
      bindString(2, latest_dismissed_changelog_version)
    }
    notifyQueries(-156821413) { database.changelogQueries.getLatestDismissedChangelogVersion +
        database.changelogQueries.getLatestSeenChangelogVersion }
  }

  /**
   * Deletes every row, not just "user"; afterwards both reads find no row rather than a row of
   * nulls.
   */
  public override fun clear() {
    driver.execute(1098983780, """DELETE FROM changelog""", 0)
    notifyQueries(1098983780) { database.changelogQueries.getLatestDismissedChangelogVersion +
        database.changelogQueries.getLatestSeenChangelogVersion }
  }
}
