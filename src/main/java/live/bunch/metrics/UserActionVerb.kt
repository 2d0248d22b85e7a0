package live.bunch.metrics

/**
 * Describes actions user may perform on particular UI element or make that element doing some actions
 *
 */
enum class UserActionVerb {
    /**
     * The order of these values matters only if code uses their ordinals.
     */
    TAPPED,
    CHANGED,
    GESTURED,
    VIEWED,
    TOGGLED,
    EXITED,
}
