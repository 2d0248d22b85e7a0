/*
 * Wraps a shuffler view model so randomize taps are logged to a UserActionTracker before being
 * forwarded. Both loading flows pass through unchanged. The screen path and metadata are built the
 * same way as in the save-error wrapper.
 */
package live.bunch.viewmodel.avatar_shuffler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class AvatarShufflerViewModelWithMetrics(
    private val original: AvatarShufflerViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : AvatarShufflerViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty())
        "AvatarShuffler"
    else
        "$parentPath.AvatarShuffler"

    /**
     * This block must follow path, because the metadata getter reads it during construction.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * by lazy creates the mapped flow once, on first read. Every reader then gets the same Flow
     * instance, and map { it } emits each value unchanged.
     */
    override val isScreenLoading: Flow<Boolean> by lazy {
        original.isScreenLoading.map { it }
    }

    override val isContinueLoading: Flow<Boolean> by lazy {
        original.isContinueLoading.map { it }
    }

    override val metadata: ScreenMetadata
        get() {
            val screenPath = path.split(".")
            // With an empty parent, "AvatarShuffler" splits into one segment, so the first and
            // last values are both "AvatarShuffler".
            return ScreenMetadata(instanceId, screenPath.last(), screenPath.first())
        }

    /**
     * This call is forwarded without recording any user action.
     */
    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }

    override fun onRandomizeTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Randomize",
            UserActionVerb.TAPPED
        )
        original.onRandomizeTapped()
    }
}
