/*
 * Labels for where a mic toggle happened, which, unlike the camera, includes a notification.
 */
package live.bunch.overlay.analytics

enum class MicChangeSource(val descrition: String) {
    CameraWindow("Camera Window"),
    BottomBar("Bottom Bar"),
    Notification("Notification")
}
