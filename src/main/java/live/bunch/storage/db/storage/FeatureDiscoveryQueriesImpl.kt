/*
 * Stores and reads a per-feature count in the feature_discovery table. setDiscoveredCount writes
 * the row, then notifies the live getDiscoveredCount queries, which rerun their SELECT through
 * GetDiscoveredCountQuery.execute. Both paths encode the token with the same database adapter, so
 * a write and a later read match on the same stored string.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.model.FeatureToken
import live.bunch.storage.db.FeatureDiscoveryQueries

/**
 * One feature_discovery row per feature token, holding how often the feature was discovered.
 */
internal class FeatureDiscoveryQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FeatureDiscoveryQueries {
  /**
   * Registry of live getDiscoveredCount queries. It is copy-on-write, so it can be iterated for
   * notification while queries are added or removed.
   */
  internal val getDiscoveredCount: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper forces a non-null count, and a feature with no row gives an empty result rather
   * than zero.
   */
  public override fun getDiscoveredCount(feature: FeatureToken): Query<Long> =
      GetDiscoveredCountQuery(feature) { cursor -> cursor.getLong(0)!! }

  public override fun setDiscoveredCount(feature: FeatureToken, discovered_count: Long) {
    // The count is written as given, not added to the stored value.
    driver.execute(-1470423155, """
        |INSERT OR REPLACE INTO feature_discovery(feature_token, discovered_count)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
      bindString(1, database.feature_discoveryAdapter.feature_tokenAdapter.encode(feature))
      bindLong(2, discovered_count)
    }
    notifyQueries(-1470423155) { database.featureDiscoveryQueries.getDiscoveredCount }
  }

  private inner class GetDiscoveredCountQuery<out T : Any>(
    public val feature: FeatureToken,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getDiscoveredCount, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1026476392, """
        |SELECT discovered_count FROM feature_discovery
        |WHERE feature_token = ?
        """.trimMargin(), 1) {
      bindString(1, database.feature_discoveryAdapter.feature_tokenAdapter.encode(feature))
    }

    public override fun toString(): String = "FeatureDiscovery.sq:getDiscoveredCount"
  }
}
