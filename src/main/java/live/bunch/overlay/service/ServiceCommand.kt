/*
 * Holds the two broadcast action names, built on one shared prefix, that OverlayService handles.
 */
package live.bunch.overlay.service

private const val COMMAND = "live.bunch.overlay.service_command"

class ServiceCommand {
    companion object {
        const val TOGGLE_MIC = "${COMMAND}.toggle_mic"
        const val SWITCH_CAMERA = "${COMMAND}.switch_camera"
    }
}
