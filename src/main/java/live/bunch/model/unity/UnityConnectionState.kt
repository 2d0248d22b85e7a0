package live.bunch.model.unity

/**
 * Current state of the connection to Unity.
 */
enum class UnityConnectionState {
    /**
     * Constant order fixes each ordinal; reordering changes any logic that compares or persists
     * ordinals.
     */
    IDLE,

    FAILED,

    CONNECTING,

    CONNECTED,
}
