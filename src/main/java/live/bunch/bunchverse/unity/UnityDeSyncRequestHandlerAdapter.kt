package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.v1.space.space_desync_event.SpaceDesyncEvent
import live.bunch.model.space.SpaceInstanceId

internal class UnityDeSyncRequestHandlerAdapter(
    private val listener: (SpaceInstanceId) -> Unit
) : (SpaceDesyncEvent) -> Unit {

    override fun invoke(event: SpaceDesyncEvent) {
        // Builds a SpaceInstanceId from the event's uuid string and passes it to the listener,
        // once per event. Throws NullPointerException if the event lacks an instance id or its
        // uuid string.
        listener(SpaceInstanceId(event.spaceInstanceId!!.uuidString!!))
    }
}
