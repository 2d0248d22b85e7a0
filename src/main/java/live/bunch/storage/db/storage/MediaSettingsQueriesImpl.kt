/*
 * Persists the user's microphone, camera, camera-type and mute-others settings as one row under
 * the id "user" and exposes them as a query. Booleans are stored as 1 or 0, and the camera type
 * goes through the database's camera_type adapter in both directions, so reads and writes must use
 * the same encoding. setMediaSettings and clear notify the getMediaSettings listener list so
 * observers re-run.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.model.CameraType
import live.bunch.storage.db.GetMediaSettings
import live.bunch.storage.db.MediaSettingsQueries

internal class MediaSettingsQueriesImpl(
  internal val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MediaSettingsQueries {
  internal val getMediaSettings: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Every column is read with !!, so a NULL in any of them throws; a stored number other than 1
   * reads as false.
   */
  public fun <T : Any> getMediaSettings(mapper: (
    microphone_disabled: Boolean,
    camera_disabled: Boolean,
    camera_type: CameraType,
    mute_others: Boolean
  ) -> T): Query<T> = Query(1164241037, getMediaSettings, driver, "MediaSettings.sq",
      "getMediaSettings",
      "SELECT microphone_disabled, camera_disabled, camera_type, mute_others FROM media_settings\nWHERE id = \"user\"") { cursor ->
    mapper(
      cursor.getLong(0)!! == 1L,
      cursor.getLong(1)!! == 1L,
      database.media_settingsAdapter.camera_typeAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!! == 1L
    )
  }

  public override fun getMediaSettings(): Query<GetMediaSettings> = getMediaSettings { microphone_disabled, camera_disabled, camera_type, mute_others ->
    GetMediaSettings(
      microphone_disabled,
      camera_disabled,
      camera_type,
      mute_others
    )
  }

  public override fun setMediaSettings(
    microphone_disabled: Boolean,
    camera_disabled: Boolean,
    camera_type: CameraType,
    mute_others: Boolean
  ) {
    driver.execute(-667201791, """
        |INSERT OR REPLACE INTO media_settings(id, microphone_disabled, camera_disabled, camera_type, mute_others)
        |VALUES ("user", ?, ?, ?, ?)
        """.trimMargin(), 4) {
      bindLong(1, if (microphone_disabled) 1L else 0L)
      bindLong(2, if (camera_disabled) 1L else 0L)
      // Uses the same adapter whose decode the read path applies to column 2.
      bindString(3, database.media_settingsAdapter.camera_typeAdapter.encode(camera_type))
      bindLong(4, if (mute_others) 1L else 0L)
    }
    notifyQueries(-667201791) { database.mediaSettingsQueries.getMediaSettings }
  }

  public override fun clear() {
    // Deletes every row; getMediaSettings then finds no row, so its mapper is not called until
    // setMediaSettings writes again.
    driver.execute(926412721, """DELETE FROM media_settings""", 0)
    notifyQueries(926412721) { database.mediaSettingsQueries.getMediaSettings }
  }
}
