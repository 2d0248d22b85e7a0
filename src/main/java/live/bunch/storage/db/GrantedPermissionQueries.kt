/*
 * Declares queries that record a permission id as granted and look it up.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface GrantedPermissionQueries : Transacter {
  fun wasPermissionEverGranted(id: String): Query<Long>

  fun markPermissionGranted(id: String)
}
