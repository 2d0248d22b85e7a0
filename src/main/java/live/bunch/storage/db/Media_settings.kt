/*
 * Holds the column adapter that converts CameraType to and from its stored String.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter

import live.bunch.model.CameraType

class Media_settings {
  class Adapter(
    val camera_typeAdapter: ColumnAdapter<CameraType, String>
  )
}
