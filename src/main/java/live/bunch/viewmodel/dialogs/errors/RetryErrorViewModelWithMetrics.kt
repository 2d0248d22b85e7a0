/*
 * Decorates a retry dialog view model, logging each tap to the user-action tracker under a
 * path-based target before forwarding it. Metadata derived from the dotted path is passed to the
 * wrapped model at construction when that model accepts it. The cancel flag is read through from
 * the wrapped model.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class RetryErrorViewModelWithMetrics(
    private val original: RetryErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : RetryErrorViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "RetryError" else "$parentPath.RetryError"

    /**
     * Read from the wrapped model on first access and cached after that.
     */
    override val isCancelAllowed by lazy {
        original.isCancelAllowed
    }

    /**
     * The name is the last path segment and the root is the first; with an empty parent both are
     * "RetryError".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.TryAgain", UserActionVerb.TAPPED)
        original.onTryAgainTapped()
    }

    override fun onCancelTapped() {
        // Logged even when cancel is disabled and the wrapped model ignores the tap.
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
