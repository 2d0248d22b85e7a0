/*
 * Converts a connection-status FlatBuffers event into UnityBridge.ConnectionStatusChangedEvent and
 * forwards it to the listener, mapping the instance id and the connection state through fromFBS.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.connection_status_changed_event.ConnectionState
import live.bunch.bunchverse.v1.space.connection_status_changed_event.ConnectionStatusChangedEvent as FBSConnectionStatusChangedEvent
import live.bunch.model.space.SpaceInstanceId

internal class ConnectionStatusChangedEventHandler(
    private val listener: (UnityBridge.ConnectionStatusChangedEvent) -> Unit
) : (FBSConnectionStatusChangedEvent) -> Unit {

    override fun invoke(connectionStatusChanged: FBSConnectionStatusChangedEvent) =
        listener(
            UnityBridge.ConnectionStatusChangedEvent(
                connectionStatusChanged.instanceId?.takeIf {
                    // A missing instance id, or one whose uuid string is null or blank, becomes a
                    // null SpaceInstanceId and is not converted.
                    !it.uuidString.isNullOrBlank()
                }?.let { SpaceInstanceId.fromFBS(it) },
                ConnectionState.fromFBS(connectionStatusChanged.state)
            )
        )
}
