package live.bunch.model.block

/**
 * NOT_DETERMINED means no blur decision yet, kept apart from UNBLURRED.
 */
enum class BlurStatus {
    NOT_DETERMINED,
    BLURRED,
    UNBLURRED,
}
