/*
 * Carries the adapter that turns account ids into stored text for the suggested friend item table.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId

public class Suggested_friend_item {
  public class Adapter(
    public val idAdapter: ColumnAdapter<AccountId, String>
  )
}
