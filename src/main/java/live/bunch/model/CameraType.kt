/*
 * Lists camera choices: front, rear, or unspecified.
 */
package live.bunch.model

enum class CameraType {
    UNSPECIFIED, FRONT, REAR
}
