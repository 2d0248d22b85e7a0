/*
 * Labels for where a camera toggle happened, sent as the Location property.
 */
package live.bunch.overlay.analytics

enum class CameraChangeSource(val descrition: String) {
    CameraWindow("Camera Window"),
    BottomBar("Bottom Bar")
}
