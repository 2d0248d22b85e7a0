/*
 * Records permission ids in granted_permission and answers whether an id was recorded.
 * markPermissionGranted inserts the id, then notifies the live wasPermissionEverGranted queries so
 * they rerun their COUNT through WasPermissionEverGrantedQuery.execute.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.storage.db.GrantedPermissionQueries

/**
 * One granted_permission row per permission name that was ever granted; rows are never removed.
 */
internal class GrantedPermissionQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), GrantedPermissionQueries {
  internal val wasPermissionEverGranted: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The count of rows with this id: 1 once granted, 0 before.
   */
  public override fun wasPermissionEverGranted(id: String): Query<Long> =
      WasPermissionEverGrantedQuery(id) { cursor -> cursor.getLong(0)!! }

  public override fun markPermissionGranted(id: String) {
    // Marking an id again raises no conflict error, because a clash replaces the row.
    driver.execute(1585238414, """INSERT OR REPLACE INTO granted_permission(id) VALUES (?)""", 1) {
      bindString(1, id)
    }
    notifyQueries(1585238414) { database.grantedPermissionQueries.wasPermissionEverGranted }
  }

  private inner class WasPermissionEverGrantedQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(wasPermissionEverGranted, mapper) {
    /**
     * COUNT(*) always returns exactly one row, so the non-null mapper always gets a value, and an
     * id never marked gives 0.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1209546262,
        """SELECT COUNT(*) FROM granted_permission WHERE id = ?""", 1) {
      bindString(1, id)
    }

    public override fun toString(): String = "GrantedPermission.sq:wasPermissionEverGranted"
  }
}
