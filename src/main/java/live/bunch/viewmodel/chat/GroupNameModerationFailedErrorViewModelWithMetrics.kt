/*
 * Wraps a GroupNameModerationFailedErrorViewModel so that each okay tap is first reported to the
 * UserActionTracker and then passed to the wrapped model. If the wrapped model is
 * ScreenMetadataAware, it receives this screen's metadata once, at construction.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class GroupNameModerationFailedErrorViewModelWithMetrics(
    private val original: GroupNameModerationFailedErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : GroupNameModerationFailedErrorViewModel, ScreenMetadataProvider {
    /**
     * For example, a parent path of "Chat" gives "Chat.GroupNameModerationFailedError".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "GroupNameModerationFailedError"
    } else {
        "$parentPath.GroupNameModerationFailedError"
    }

    /**
     * Must stay below the path declaration, because metadata reads path and path would not be set
     * yet.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on each read from the last and first path segments. For
     * "Chat.GroupNameModerationFailedError" these are the screen name and "Chat"; with no parent,
     * both are "GroupNameModerationFailedError".
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }
}
