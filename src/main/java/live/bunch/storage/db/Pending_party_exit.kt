/*
 * Holds only the adapter mapping a PartyId to its String column.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.PartyId

class Pending_party_exit {
  class Adapter(
    val party_idAdapter: ColumnAdapter<PartyId, String>
  )
}
