/*
 * Models one stored user profile row and carries its column adapters. Its id is a plain String
 * rather than a typed account id, and profile_picture_url is its only nullable field.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountType
import live.bunch.model.Timestamp

public data class User_profile(
  public val id: String,
  public val last_updated_time: Timestamp,
  public val display_name: String,
  public val username: String,
  public val profile_picture_url: String?,
  public val account_type: AccountType
) {
  /**
   * Puts each field on its own indented line, and trimMargin removes the leading whitespace up to
   * each pipe.
   */
  public override fun toString(): String = """
  |User_profile [
  |  id: $id
  |  last_updated_time: $last_updated_time
  |  display_name: $display_name
  |  username: $username
  |  profile_picture_url: $profile_picture_url
  |  account_type: $account_type
  |]
  """.trimMargin()

  /**
   * Only last_updated_time and account_type need adapters; the string columns are stored as they
   * are.
   */
  public class Adapter(
    public val last_updated_timeAdapter: ColumnAdapter<Timestamp, Long>,
    public val account_typeAdapter: ColumnAdapter<AccountType, String>
  )
}
