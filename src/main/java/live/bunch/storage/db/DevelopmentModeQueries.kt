/*
 * Reads and writes one development mode flag that can be null.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DevelopmentModeQueries : Transacter {
  fun isEnabled(): Query<IsEnabled>

  fun setEnabled(enabled: Boolean?)

}
