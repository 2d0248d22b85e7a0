/*
 * Reads, replaces and clears blur_status rows through the SqlDriver, converting AccountId,
 * BlurStatus and Timestamp to column values with the adapters held on the BunchDbImpl. Each
 * GetBlurStatusQuery registers in the shared getBlurStatus list. Both writes call notifyQueries on
 * that list afterwards, so observers of those queries run again against the changed table.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.block.BlurStatus
import live.bunch.storage.db.BlurStatusQueries
import live.bunch.storage.db.GetBlurStatus

internal class BlurStatusQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), BlurStatusQueries {
  /**
   * Listener list shared by every GetBlurStatusQuery; setBlurStatus and deleteAll pass it to
   * notifyQueries so these queries learn of changes.
   */
  internal val getBlurStatus: MutableList<Query<*>> = copyOnWriteList()

  override fun getBlurStatus(id: AccountId): Query<GetBlurStatus> = getBlurStatus(id) {
      status, last_updated_time ->
    GetBlurStatus(
      status,
      last_updated_time
    )
  }

  /**
   * Column 0 may be NULL, which maps to a null status without calling the adapter; column 1 is
   * read with !!, so a NULL time ends in a NullPointerException.
   */
  fun <T : Any> getBlurStatus(id: AccountId, mapper: (status: BlurStatus?,
      last_updated_time: Timestamp) -> T): Query<T> = GetBlurStatusQuery(id) { cursor ->
    mapper(
      cursor.getString(0)?.let { database.blur_statusAdapter.statusAdapter.decode(it) },
      database.blur_statusAdapter.last_updated_timeAdapter.decode(cursor.getLong(1)!!)
    )
  }

  override fun setBlurStatus(
    id: AccountId,
    status: BlurStatus?,
    last_updated_time: Timestamp,
  ) {
    // INSERT OR REPLACE removes any row that clashes on a unique key before inserting, so if id is
    // the table's key, calling this twice for one account leaves a single row holding the second
    // status and time.
    driver.execute(-2101237957, """
        |INSERT OR REPLACE INTO blur_status (id, status, last_updated_time)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, database.blur_statusAdapter.idAdapter.encode(id))
          bindString(2, status?.let { database.blur_statusAdapter.statusAdapter.encode(it) })
          bindLong(3,
              database.blur_statusAdapter.last_updated_timeAdapter.encode(last_updated_time))
        }
    notifyQueries(-2101237957) { database.blurStatusQueries.getBlurStatus }
  }

  override fun deleteAll() {
    // Notifying after the delete makes open getBlurStatus queries run again and find no row.
    driver.execute(-117770762, """DELETE FROM blur_status""", 0)
    notifyQueries(-117770762) { database.blurStatusQueries.getBlurStatus }
  }

  /**
   * Each instance binds one id, and the driver re-runs execute whenever results are requested
   * again after a notification.
   */
  private inner class GetBlurStatusQuery<out T : Any>(
    val id: AccountId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getBlurStatus, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1419598127,
        """
    |SELECT status, last_updated_time
    |FROM blur_status
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, database.blur_statusAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "BlurStatus.sq:getBlurStatus"
  }
}
