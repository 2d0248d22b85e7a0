/*
 * Writes relationship_details rows and reads them back by account id, either as a
 * Relationship_details or through a mapper the caller supplies. Reads go through
 * GetRelationshipDetailsByIdQuery, which rebinds its id each time it executes and registers on the
 * getRelationshipDetailsById listener list. Inserts and deleteAll notify that list and also the
 * suggested-friend search and list queries, so all of them re-run after this table changes.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.storage.db.RelationshipDetailsQueries
import live.bunch.storage.db.Relationship_details

internal class RelationshipDetailsQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RelationshipDetailsQueries {
  internal val getRelationshipDetailsById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position 0 to 3, so this must match the column order that SELECT * returns
   * in the query below. mutual_friend_count comes back as a long and is narrowed with toInt.
   * last_partied_time is decoded only when the column is not null.
   */
  fun <T : Any> getRelationshipDetailsById(id: AccountId, mapper: (
    id: AccountId,
    last_updated_time: Timestamp,
    mutual_friend_count: Int,
    last_partied_time: Timestamp?
  ) -> T): Query<T> = GetRelationshipDetailsByIdQuery(id) { cursor ->
    mapper(
      database.relationship_detailsAdapter.idAdapter.decode(cursor.getString(0)!!),
      database.relationship_detailsAdapter.last_updated_timeAdapter.decode(cursor.getLong(1)!!),
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)?.let { database.relationship_detailsAdapter.last_partied_timeAdapter.decode(it) }
    )
  }

  /**
   * This default mapping passes the four decoded columns straight into Relationship_details.
   */
  override fun getRelationshipDetailsById(id: AccountId): Query<Relationship_details> =
      getRelationshipDetailsById(id) { id_, last_updated_time, mutual_friend_count,
      last_partied_time ->
    Relationship_details(
      id_,
      last_updated_time,
      mutual_friend_count,
      last_partied_time
    )
  }

  override fun insertRelationshipDetails(
    id: AccountId,
    last_updated_time: Timestamp,
    mutual_friend_count: Int,
    last_partied_time: Timestamp?
  ) {
    driver.execute(217546802,
        """
    |INSERT OR REPLACE INTO relationship_details(id, last_updated_time, mutual_friend_count, last_partied_time)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, database.relationship_detailsAdapter.idAdapter.encode(id))
      bindLong(2, database.relationship_detailsAdapter.last_updated_timeAdapter.encode(last_updated_time))
      bindLong(3, mutual_friend_count.toLong())
      // A null last_partied_time binds SQL NULL, which the mapper later reads back as null.
      bindLong(4, last_partied_time?.let { database.relationship_detailsAdapter.last_partied_timeAdapter.encode(it) })
    }
    // Live suggested-friend queries are notified as well as this class's own by-id queries, so
    // they re-run whenever a relationship row is written.
    notifyQueries(217546802) { database.suggestedFriendQueries.searchSuggestedFriends +
        database.suggestedFriendQueries.getSuggestedFriends +
        database.relationshipDetailsQueries.getRelationshipDetailsById }
  }

  override fun deleteAll() {
    driver.execute(617833655, """DELETE FROM relationship_details""", 0)
    notifyQueries(617833655) { database.suggestedFriendQueries.searchSuggestedFriends +
        database.suggestedFriendQueries.getSuggestedFriends +
        database.relationshipDetailsQueries.getRelationshipDetailsById }
  }

  /**
   * The query keeps its id so that each re-execution after a notification binds the same account
   * again.
   */
  private inner class GetRelationshipDetailsByIdQuery<out T : Any>(
    val id: AccountId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getRelationshipDetailsById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1274381573,
        """SELECT * FROM relationship_details
    |WHERE id = ?""".trimMargin(), 1) {
      bindString(1, database.relationship_detailsAdapter.idAdapter.encode(id))
    }
    override fun toString(): String = "RelationshipDetails.sq:getRelationshipDetailsById"
  }
}
