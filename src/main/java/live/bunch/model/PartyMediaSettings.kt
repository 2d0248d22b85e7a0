/*
 * Holds a party's microphone, camera and muting settings, and derives enabled flags from the
 * disabled ones.
 */
package live.bunch.model

data class PartyMediaSettings(
    val microphoneDisabled: Boolean,
    val cameraDisabled: Boolean,
    val cameraType: CameraType,
    val muteOthers: Boolean
) {
    /**
     * Body properties are left out of equals and copy, so only the constructor flags decide
     * equality.
     */
    val microphoneEnabled: Boolean = !microphoneDisabled
    private val cameraEnabled: Boolean = !cameraDisabled
}
