/*
 * Persists a single development-mode flag under the id "dev" and exposes it as a query that
 * re-runs when setEnabled notifies its listener list.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.storage.db.DevelopmentModeQueries
import live.bunch.storage.db.IsEnabled

internal class DevelopmentModeQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DevelopmentModeQueries {
  internal val isEnabled: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The flag is stored as an integer: 1 maps to true, any other number to false and NULL to null,
   * so a stored 2 reads as false.
   */
  public fun <T : Any> isEnabled(mapper: (development_mode_enabled: Boolean?) -> T):
      Query<T> = Query(-324291612, isEnabled, driver, "DevelopmentMode.sq", "isEnabled",
      "SELECT development_mode_enabled FROM development_mode\nWHERE id = \"dev\"") { cursor ->
    mapper(
      cursor.getLong(0)?.let { it == 1L }
    )
  }

  public override fun isEnabled(): Query<IsEnabled> = isEnabled { development_mode_enabled ->
    IsEnabled(
      development_mode_enabled
    )
  }

  public override fun setEnabled(enabled: Boolean?) {
    driver.execute(-947955470, """
        |INSERT OR REPLACE INTO development_mode(id, development_mode_enabled)
        |VALUES ("dev", ?)
        """.trimMargin(), 1) {
      // Encodes true as 1, false as 0 and null as NULL, the inverse of the read mapping.
      bindLong(1, enabled?.let { if (it) 1L else 0L })
    }
    notifyQueries(-947955470) { database.developmentModeQueries.isEnabled }
  }
}
