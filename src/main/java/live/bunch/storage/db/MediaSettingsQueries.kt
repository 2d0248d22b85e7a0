/*
 * Declares reading, writing and clearing of media settings. The write sets microphone, camera,
 * camera type and mute-others together.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

import live.bunch.model.CameraType

interface MediaSettingsQueries : Transacter {
  fun getMediaSettings(): Query<GetMediaSettings>

  fun setMediaSettings(
    microphone_disabled: Boolean,
    camera_disabled: Boolean,
    camera_type: CameraType,
    mute_others: Boolean
  )

  fun clear()
}
