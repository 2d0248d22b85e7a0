package live.bunch.video

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceId

/**
 * Resets the stored mute states whenever the space instance id differs from the previous value's,
 * nulls included, then passes the space on. The first value only becomes the previous one, as
 * withPreviousValue drops it.
 */
internal class CurrentSpaceMapCollector(
    private val downstream: FlowCollector<Space?>,
    private val impl: VideoVolumeCoordinatorImpl,
) : FlowCollector<Space?> {
    private var hasPrevious = false
    private var previousId: SpaceInstanceId? = null

    override suspend fun emit(value: Space?) {
        val id = value?.spaceInstanceDetails?.id
        val isFirst = !hasPrevious
        hasPrevious = true
        if (!isFirst && id != previousId) {
            impl.muteRepository.resetAllMuteStates()
        }
        previousId = id
        if (!isFirst) downstream.emit(value)
    }
}
