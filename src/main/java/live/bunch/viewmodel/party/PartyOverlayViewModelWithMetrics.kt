/*
 * Decorates a PartyOverlayViewModel by passing each participant view model through wrapViewModel
 * with this overlay's tracker, instance id and dotted path. The other flows are forwarded
 * unchanged. At construction, this overlay's screen metadata is pushed into the wrapped model if
 * that model accepts it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.wrapViewModel

internal class PartyOverlayViewModelWithMetrics(
    private val original: PartyOverlayViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : PartyOverlayViewModel, ScreenMetadataProvider {

    /**
     * A parent "Room" gives "Room.PartyOverlay", and an empty parent gives just "PartyOverlay".
     */
    private val path = if (parentPath.isEmpty()) "PartyOverlay" else "$parentPath.PartyOverlay"

    override val isYouTubeVideoVisible: Flow<Boolean> by lazy {
        original.isYouTubeVideoVisible.map {
            it
        }
    }

    /**
     * Every emitted list is mapped again, so each emission gets fresh wrapped participants, while
     * lazy builds the flow itself only once.
     */
    override val participants: Flow<List<ExpandedOverlayViewModel.ParticipantViewModel>> by lazy {
        original.participants.map {
            it
                .map { vm ->
                    wrapViewModel(vm, userActionTracker, instanceId, path)
                }
        }
    }

    override val isVisible: Flow<Boolean> by lazy {
        original.isVisible.map {
            it
        }
    }

    override val isDismissable: Flow<Boolean> by lazy {
        original.isDismissable.map { it }
    }

    override val metadata: ScreenMetadata get() {
        // The last path segment is the name and the first is the root, so "Room.PartyOverlay"
        // yields "PartyOverlay" and "Room". With no parent, both are "PartyOverlay".
        return ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
    }

    /**
     * This runs after path is initialised because path is declared above it. Models that are not
     * ScreenMetadataAware are skipped.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
}
