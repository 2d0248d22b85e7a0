/*
 * Stores the app settings as one row whose id is the fixed value "myuserid". Reads turn the stored
 * integers back into nullable Booleans. Writes replace that whole row, and deleteAll empties the
 * table. After each write, the queries registered in the getSettings list are notified so that
 * live results re-run.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.storage.db.GetSettings
import live.bunch.storage.db.SettingsQueries

internal class SettingsQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SettingsQueries {
  /**
   * These are the listeners for getSettings results. Writes in this class pass this list to
   * notifyQueries so that those queries re-execute.
   */
  internal val getSettings: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position in SELECT order. A NULL column gives null, 1 gives true, and any
   * other value gives false (so 2 gives false).
   */
  fun <T : Any> getSettings(mapper: (
    has_shown_permission_sheet: Boolean?,
    has_shown_review_prompt: Boolean?,
    is_account_terminated: Boolean?,
    is_sound_effects_enabled: Boolean?,
    is_camera_safety_enabled: Boolean?
  ) -> T): Query<T> = Query(-1376390353, getSettings, driver, "Settings.sq", "getSettings", "SELECT has_shown_permission_sheet, has_shown_review_prompt, is_account_terminated, is_sound_effects_enabled, is_camera_safety_enabled FROM settings\nWHERE id = \"myuserid\"") { cursor ->
    mapper(
      cursor.getLong(0)?.let { it == 1L },
      cursor.getLong(1)?.let { it == 1L },
      cursor.getLong(2)?.let { it == 1L },
      cursor.getLong(3)?.let { it == 1L },
      cursor.getLong(4)?.let { it == 1L }
    )
  }

  override fun getSettings(): Query<GetSettings> = getSettings { has_shown_permission_sheet, has_shown_review_prompt, is_account_terminated, is_sound_effects_enabled, is_camera_safety_enabled ->
    GetSettings(
      has_shown_permission_sheet,
      has_shown_review_prompt,
      is_account_terminated,
      is_sound_effects_enabled,
      is_camera_safety_enabled
    )
  }

  override fun setSettings(
    has_shown_permission_sheet: Boolean?,
    has_shown_review_prompt: Boolean?,
    is_account_terminated: Boolean?,
    is_sound_effects_enabled: Boolean?,
    is_camera_safety_enabled: Boolean?,
  ) {
    // Every column is written on each call, so a null argument stores NULL rather than keeping the
    // earlier value. INSERT OR REPLACE with the fixed id targets the same row each time instead of
    // adding another.
    driver.execute(-1464970181, """
        |INSERT OR REPLACE INTO settings(id, has_shown_permission_sheet, has_shown_review_prompt, is_account_terminated, is_sound_effects_enabled, is_camera_safety_enabled)
        |VALUES ("myuserid", ?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
      // This encoding mirrors the read side: true becomes 1, false becomes 0, and null becomes
      // NULL.
      bindLong(1, has_shown_permission_sheet?.let { if (it) 1L else 0L })
      bindLong(2, has_shown_review_prompt?.let { if (it) 1L else 0L })
      bindLong(3, is_account_terminated?.let { if (it) 1L else 0L })
      bindLong(4, is_sound_effects_enabled?.let { if (it) 1L else 0L })
      bindLong(5, is_camera_safety_enabled?.let { if (it) 1L else 0L })
    }
    // The notification comes after the write has run, so getSettings listeners re-read data that
    // already includes the new row.
    notifyQueries(-1464970181) { database.settingsQueries.getSettings }
  }

  override fun deleteAll() {
    // After this call, getSettings yields no row until setSettings runs again.
    driver.execute(-1825276148, """DELETE FROM settings""", 0)
    notifyQueries(-1825276148) { database.settingsQueries.getSettings }
  }
}
