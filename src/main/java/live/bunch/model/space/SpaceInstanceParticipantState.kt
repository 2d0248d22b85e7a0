/*
 * Records whether a participant is currently connected to the instance's simulation.
 */
package live.bunch.model.space

public enum class SpaceInstanceParticipantState {
    CONNECTED_TO_SIMULATION,
    DISCONNECTED_FROM_SIMULATION
}
