/*
 * Holds only the adapter mapping each participant AccountId to a String column.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId

class Pending_party_exit_participants {
  class Adapter(
    val account_idAdapter: ColumnAdapter<AccountId, String>
  )
}
