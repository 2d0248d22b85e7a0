/*
 * Declares storage operations for cached user profiles keyed by a plain string id: insert or
 * replace whole rows, look up by id, mark one or all stale, change only the picture url, and
 * delete everything.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import live.bunch.model.AccountType
import live.bunch.model.Timestamp

public interface UserProfileQueries : Transacter {
  public fun insertOrReplace(
    id: String,
    last_updated_time: Timestamp,
    display_name: String,
    username: String,
    profile_picture_url: String?,
    account_type: AccountType
  )

  public fun findById(id: String): Query<User_profile>

  public fun markStale(id: String)

  public fun markAllProfilesStale()

  /**
   * The url comes first and the id second, so swapping the two strings still compiles.
   */
  public fun setProfilePictureUrl(url: String?, id: String)

  public fun deleteAll()
}
