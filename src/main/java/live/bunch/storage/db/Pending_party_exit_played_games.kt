/*
 * Holds only the adapter mapping a GameKey to its String column.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.GameKey

class Pending_party_exit_played_games {
  class Adapter(
    val game_keyAdapter: ColumnAdapter<GameKey, String>
  )
}
