/*
 * Converts a simulation-state FlatBuffers event into UnityBridge.SimulationStateChangedEvent and
 * forwards it to the listener, mapping the instance id and the simulation state through fromFBS.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.simulation_state_changed_event.SimulationState
import live.bunch.bunchverse.v1.space.simulation_state_changed_event.SimulationStateChangedEvent as FBSSimulationStateChangedEvent
import live.bunch.model.space.SpaceInstanceId

internal class SimulationStateChangedEventHandler(
    private val listener: (UnityBridge.SimulationStateChangedEvent) -> Unit
) : (FBSSimulationStateChangedEvent) -> Unit {

    override fun invoke(simulationStateChanged: FBSSimulationStateChangedEvent) =
        listener(
            UnityBridge.SimulationStateChangedEvent(
                simulationStateChanged.instanceId?.takeIf {
                    // A missing instance id, or one whose uuid string is null or blank, is passed
                    // on as null and is never handed to fromFBS.
                    !it.uuidString.isNullOrBlank()
                }?.let { SpaceInstanceId.fromFBS(it) },
                SimulationState.fromFBS(simulationStateChanged.state)
            )
        )
}
