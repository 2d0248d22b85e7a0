/*
 * Holds one terms_of_use row, an account id with its nullable latest accepted terms value; the
 * Adapter stores AccountId as a String.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId

public data class Terms_of_use(
  private val id: AccountId,
  public val latest_accepted_terms_of_use: String?
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<AccountId, String>
  )
}
