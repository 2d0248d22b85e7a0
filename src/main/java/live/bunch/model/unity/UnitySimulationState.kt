package live.bunch.model.unity

/**
 * Coarse state of the Unity simulation.
 */
enum class UnitySimulationState {
    /**
     * Only three coarse states; callers that need more detail must track it separately.
     */
    IDLE,
    RUNNING,
    STALLING,
}
