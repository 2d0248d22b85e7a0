/*
 * Reads and writes each account's latest accepted terms-of-use value in the terms_of_use table
 * through a SqlDriver. setLatestAcceptedTermsOfUse upserts the row and then notifies everything
 * listening on that table. Reads return a lazy Query whose listeners are registered under the same
 * table name, so they rerun after each write.
 */
package live.bunch.storage.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import live.bunch.model.AccountId

public class TermsOfUseQueries(
  driver: SqlDriver,
  private val terms_of_useAdapter: Terms_of_use.Adapter
) : TransacterImpl(driver) {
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
          bindString(0, terms_of_useAdapter.idAdapter.encode(id))
          bindString(1, latest_accepted_terms_of_use)
        }
    // This must come after execute, so that listeners on terms_of_use requery only once the new
    // row is written.
    notifyQueries(380925097) { emit ->
      emit("terms_of_use")
    }
  }

  private inner class GetLatestAcceptedTermsOfUseForIdQuery<out T : Any>(
    public val id: AccountId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener) {
      driver.addListener("terms_of_use", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("terms_of_use", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1373460953, """
    |SELECT * FROM terms_of_use
    |WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, terms_of_useAdapter.idAdapter.encode(id))
    }

    public override fun toString(): String = "TermsOfUse.sq:getLatestAcceptedTermsOfUseForId"
  }
}
