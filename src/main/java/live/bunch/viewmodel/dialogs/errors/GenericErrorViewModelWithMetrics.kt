/*
 * Analytics decorator for a GenericErrorViewModel. It derives screen metadata from a dotted path
 * under the parent and shares it with a wrapped model that accepts metadata. It logs Okay taps as
 * "<path>.Okay" before forwarding them.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class GenericErrorViewModelWithMetrics(
    private val original: GenericErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : GenericErrorViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty())
        "GenericError"
    else
        "$parentPath.GenericError"

    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override val metadata: ScreenMetadata
        get() {
            // With a parent of "Chat" the path is "Chat.GenericError", which gives the screen
            // "GenericError" and the root "Chat".
            val screenName = path.split(".").last()
            val rootScreenName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                rootScreenName,
            )
        }

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Okay",
            verb = UserActionVerb.TAPPED,
        )
        original.onOkayTapped()
    }

    /**
     * Read from the wrapped model once on first access and then cached, so later changes there are
     * not seen.
     */
    override val debugInfo: String? by lazy {
        original.debugInfo
    }
}
