/*
 * Lists two color kinds, SKIN and UNKNOWN.
 */
package live.bunch.model.avatar

enum class ColorType {
    SKIN,
    UNKNOWN,
}
