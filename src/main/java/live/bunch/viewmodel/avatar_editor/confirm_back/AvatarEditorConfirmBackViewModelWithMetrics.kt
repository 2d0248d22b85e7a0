/*
 * Wraps another confirm-back view model so that each tap is reported to the action tracker before
 * being forwarded to it. Screen metadata is rebuilt from the dotted path on every read. At
 * construction it is handed to the wrapped model if that model accepts it.
 */
package live.bunch.viewmodel.avatar_editor.confirm_back

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class AvatarEditorConfirmBackViewModelWithMetrics(
    private val original: AvatarEditorConfirmBackViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : AvatarEditorConfirmBackViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
        get() {
            // The last path segment becomes the screen name and the first becomes the root. For a
            // path with no dot, both are the same string.
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )
        }

    /**
     * With parent "Avatar" this gives "Avatar.AvatarEditorConfirmBack". With an empty parent it
     * gives only the screen name.
     */
    private val path: String = if (parentPath.isEmpty()) {
        "AvatarEditorConfirmBack"
    } else {
        "$parentPath.AvatarEditorConfirmBack"
    }

    /**
     * This block must stay below the path declaration, because metadata reads path and path is
     * only set once its initializer has run.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override fun onConfirmTapped() {
        // Tracking runs before delegation, so the action is logged even if the wrapped handler
        // then throws.
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Confirm",
            verb = UserActionVerb.TAPPED,
        )
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Cancel",
            verb = UserActionVerb.TAPPED,
        )
        original.onCancelTapped()
    }

}
