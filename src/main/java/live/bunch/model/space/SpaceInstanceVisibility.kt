/*
 * Public or private instance visibility, plus UNSPECIFIED and UNRECOGNIZED fallback values.
 */
package live.bunch.model.space

enum class SpaceInstanceVisibility {
    UNSPECIFIED,
    PUBLIC,
    PRIVATE,
    UNRECOGNIZED
}
