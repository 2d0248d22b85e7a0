/*
 * Wraps a SpaceUnityJoiningRetryErrorViewModel so Try again and Cancel taps are each reported to
 * the user action tracker before the wrapped model handles them. It also supplies screen metadata
 * from the instance id and a dotted path.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class SpaceUnityJoiningRetryErrorViewModelWithMetrics(
    private val original: SpaceUnityJoiningRetryErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : SpaceUnityJoiningRetryErrorViewModel, ScreenMetadataProvider {
    /**
     * Must stay above init, because init reads metadata, which reads path. For example, parentPath
     * "Home" gives "Home.SpaceUnityJoiningRetryError".
     */
    private val path =
        if (parentPath.isEmpty()) "SpaceUnityJoiningRetryError" else "$parentPath.SpaceUnityJoiningRetryError"

    init {
        // If original implements `ScreenMetadataAware`, make sure it gets its `ScreenMetadata`.
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Read from the wrapped model once, on first access, and cached after that.
     */
    override val isCancelAllowed: Boolean by lazy { original.isCancelAllowed }

    /**
     * Rebuilt on every read from the last and then the first path segment. An empty parent makes
     * both segments "SpaceUnityJoiningRetryError".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.TryAgain", UserActionVerb.TAPPED)
        original.onTryAgainTapped()
    }

    override fun onCancelTapped() {
        // Cancel is tracked even when the wrapped model then ignores it because cancelling is not
        // allowed.
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }

}
