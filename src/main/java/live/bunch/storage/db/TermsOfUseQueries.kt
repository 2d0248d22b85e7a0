/*
 * Reads and writes each account's latest accepted terms-of-use value in the terms_of_use table
 * through a SqlDriver. setLatestAcceptedTermsOfUse upserts the row and then notifies everything
 * listening on that table. Reads return a lazy Query whose listeners are registered under the same
 * table name, so they rerun after each write.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.model.AccountId

public class TermsOfUseQueries(
  private val driver: SqlDriver,
  private val terms_of_useAdapter: Terms_of_use.Adapter
) : TransacterImpl(driver) {
  private val getLatestAcceptedTermsOfUseForId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is decoded with the id adapter, while column 1 is passed on raw, so a stored null
   * reaches mapper as null. A null id column makes the !! throw.
   */
  public fun <T : Any> getLatestAcceptedTermsOfUseForId(id: AccountId, mapper: (
    id: AccountId,
    latest_accepted_terms_of_use: String?
  ) -> T): Query<T> = GetLatestAcceptedTermsOfUseForIdQuery(id) { cursor ->
    mapper(
      terms_of_useAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)
    )
  }

  public fun getLatestAcceptedTermsOfUseForId(id: AccountId): Query<Terms_of_use> =
      getLatestAcceptedTermsOfUseForId(id) { id_, latest_accepted_terms_of_use ->
    Terms_of_use(
      id_,
      latest_accepted_terms_of_use
    )
  }

  public fun setLatestAcceptedTermsOfUse(id: AccountId, latest_accepted_terms_of_use: String?): Unit {
    driver.execute(380925097, """
        |INSERT OR REPLACE INTO terms_of_use(id, latest_accepted_terms_of_use)
        |VALUES(?, ?)
        """.trimMargin(), 2) {
          bindString(1, terms_of_useAdapter.idAdapter.encode(id))
          bindString(2, latest_accepted_terms_of_use)
        }
    // This must come after execute, so that listeners on terms_of_use requery only once the new
    // row is written.
    notifyQueries(380925097) { getLatestAcceptedTermsOfUseForId }
  }

  private inner class GetLatestAcceptedTermsOfUseForIdQuery<out T : Any>(
    public val id: AccountId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getLatestAcceptedTermsOfUseForId, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1373460953, """
    |SELECT * FROM terms_of_use
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, terms_of_useAdapter.idAdapter.encode(id))
    }

    public override fun toString(): String = "TermsOfUse.sq:getLatestAcceptedTermsOfUseForId"
  }
}
