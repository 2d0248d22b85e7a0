/*
 * Declares storage operations for per-account relationship details: insert a row, look one up by
 * account id as a query, and delete every row. Because it extends Transacter, callers can group
 * these calls in a transaction.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import live.bunch.model.AccountId
import live.bunch.model.Timestamp

public interface RelationshipDetailsQueries : Transacter {
  public fun insertRelationshipDetails(
    id: AccountId,
    last_updated_time: Timestamp,
    mutual_friend_count: Int,
    last_partied_time: Timestamp?
  )

  public fun getRelationshipDetailsById(id: AccountId): Query<Relationship_details>

  public fun deleteAll()
}
