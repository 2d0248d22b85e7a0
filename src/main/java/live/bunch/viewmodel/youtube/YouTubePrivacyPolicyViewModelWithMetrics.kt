/*
 * Wraps a privacy policy view model for metrics. It builds a dotted screen path under the parent
 * path, passes the resulting metadata to the wrapped model when that model accepts it, and
 * forwards the url unchanged.
 */
package live.bunch.viewmodel.youtube

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.URL

class YouTubePrivacyPolicyViewModelWithMetrics (
    private val original: YouTubePrivacyPolicyViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): YouTubePrivacyPolicyViewModel, ScreenMetadataProvider {
    private val path: String = "${if (parentPath.isEmpty()) "YouTubePrivacyPolicy" else "$parentPath.YouTubePrivacyPolicy"}"
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
    /**
     * Built anew on each read. For parent path "Home.Settings" the path is
     * "Home.Settings.YouTubePrivacyPolicy", giving segments "YouTubePrivacyPolicy" (last) and
     * "Home" (first).
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split('.').last(),
            path.split('.').first()
        )

    override val url: URL by lazy {
        this.original.url
    }

}
