/*
 * Wraps a save-error view model so each tap is logged to a UserActionTracker before it is
 * forwarded to the wrapped instance. The dotted screen path is built once from the parent path.
 * Metadata is rebuilt from that path on every read, and it is handed to the wrapped model at
 * construction if that model is ScreenMetadataAware.
 */
package live.bunch.viewmodel.avatar_editor.save_error

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class AvatarEditorSaveErrorViewModelWithMetrics(
    private val original: AvatarEditorSaveErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : AvatarEditorSaveErrorViewModel, ScreenMetadataProvider {

    /**
     * A parentPath of "Profile" gives "Profile.AvatarEditorSaveError", while an empty one gives
     * "AvatarEditorSaveError" with no leading dot.
     */
    private val path = if (parentPath.isEmpty())
        "AvatarEditorSaveError"
    else
        "$parentPath.AvatarEditorSaveError"

    /**
     * This block must stay below path, because initializers run in declaration order and the
     * metadata getter reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val metadata: ScreenMetadata
        get() {
            // For "Profile.AvatarEditorSaveError", the last segment passed is
            // "AvatarEditorSaveError" and the first is "Profile". With no parent, both are the
            // same single segment.
            val screenPath = path.split(".")
            return ScreenMetadata(instanceId, screenPath.last(), screenPath.first())
        }

    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.TryAgain",
            UserActionVerb.TAPPED
        )
        original.onTryAgainTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Cancel",
            UserActionVerb.TAPPED
        )
        original.onCancelTapped()
    }
}
