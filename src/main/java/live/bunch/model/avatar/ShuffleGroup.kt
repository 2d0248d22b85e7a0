/*
 * Lists three shuffle groups plus an UNRECOGNIZED constant.
 */
package live.bunch.model.avatar

enum class ShuffleGroup {
    FEMININE,
    MASCULINE,
    UNISEX,
    UNRECOGNIZED
}
