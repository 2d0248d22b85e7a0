/*
 * Query contract for blur status per account. It reads one account's entry, writes a status with
 * its update time, or deletes every entry, and it gets transaction support from Transacter.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.block.BlurStatus

interface BlurStatusQueries : Transacter {
  fun deleteAll()

  fun getBlurStatus(id: AccountId): Query<GetBlurStatus>

  fun setBlurStatus(
    id: AccountId,
    status: BlurStatus?,
    last_updated_time: Timestamp,
  )

}
