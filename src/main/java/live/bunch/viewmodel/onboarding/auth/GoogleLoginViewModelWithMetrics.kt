/*
 * Wraps a GoogleLoginViewModel and derives screen metadata from a dotted path under the parent
 * path. At construction it passes that metadata to the wrapped model if the model is
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class GoogleLoginViewModelWithMetrics(
    private val original: GoogleLoginViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : GoogleLoginViewModel, ScreenMetadataProvider {
    private val path = if (parentPath.isEmpty()) "GoogleLogin" else "$parentPath.GoogleLogin"

    /**
     * This block must stay below path, because the metadata getter reads path and would see it
     * uninitialized if the block ran first.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * Built anew on each read. A parent of "A.B" gives the path "A.B.GoogleLogin", so the last
     * segment is "GoogleLogin" and the first is "A". An empty parent makes both segments
     * "GoogleLogin".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
}
