/*
 * Keeps state names in a private array; the private constructor stops instances from being made.
 */
package live.bunch.bunchverse.v1.space.simulation_state_changed_event

@Suppress("unused")
class SimulationState private constructor() {
  companion object {
    private val names = arrayOf("Idle", "Running", "Stalling")
  }
}
