/*
 * Lists four slider kinds plus an UNKNOWN constant.
 */
package live.bunch.model.avatar

enum class SliderType {
    HEIGHT,
    WEIGHT,
    MUSCLE,
    CURVES,
    UNKNOWN
}
