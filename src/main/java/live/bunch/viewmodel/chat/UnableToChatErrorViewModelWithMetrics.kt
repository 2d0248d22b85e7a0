/*
 * Wraps an UnableToChatErrorViewModel so that each wave or dismiss tap is first reported to the
 * UserActionTracker under "<path>.Wave" or "<path>.Dismiss" and then passed to the wrapped model.
 * If the wrapped model is ScreenMetadataAware, it receives this screen's metadata once, at
 * construction.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class UnableToChatErrorViewModelWithMetrics(
    private val original: UnableToChatErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : UnableToChatErrorViewModel, ScreenMetadataProvider {
    /**
     * For example, a parent path of "Chat" gives "Chat.UnableToChatError".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "UnableToChatError"
    } else {
        "$parentPath.UnableToChatError"
    }

    /**
     * Depends on path already being set, so this block must stay below its declaration.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Recomputed on each read. For "Chat.UnableToChatError" the screen name is "UnableToChatError"
     * and the root is "Chat".
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    override fun onWaveTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Wave", UserActionVerb.TAPPED)
        original.onWaveTapped()
    }

    override fun onDismissTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.TAPPED)
        original.onDismissTapped()
    }
}
