/*
 * Declares the operations on the stored app settings: write all five flags in one call, delete
 * them, and read them back as a query.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SettingsQueries : Transacter {
  /**
   * Every flag is a nullable Boolean, so a call can pass null for any setting it leaves without a
   * value.
   */
  public fun setSettings(
    has_shown_permission_sheet: Boolean?,
    has_shown_review_prompt: Boolean?,
    is_account_terminated: Boolean?,
    is_sound_effects_enabled: Boolean?,
    is_camera_safety_enabled: Boolean?
  )

  public fun deleteAll()

  public fun getSettings(): Query<GetSettings>
}
