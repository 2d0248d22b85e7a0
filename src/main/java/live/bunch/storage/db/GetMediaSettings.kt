/*
 * One row of media settings: microphone, camera and mute-others switches plus the camera type. No
 * field is nullable, so every row carries all four.
 */
package live.bunch.storage.db

import live.bunch.model.CameraType

public data class GetMediaSettings(
    public val microphone_disabled: Boolean,
    public val camera_disabled: Boolean,
    public val camera_type: CameraType,
    public val mute_others: Boolean,
) {
    public override fun toString(): String = """
  |GetMediaSettings [
  |  microphone_disabled: $microphone_disabled
  |  camera_disabled: $camera_disabled
  |  camera_type: $camera_type
  |  mute_others: $mute_others
  |]
  """.trimMargin()
}
