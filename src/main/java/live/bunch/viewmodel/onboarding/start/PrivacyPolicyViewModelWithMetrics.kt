/*
 * Wraps a privacy policy view model to add screen metadata for metrics, and passes its URL
 * through. If the wrapped model accepts metadata, it receives it at construction.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.URL

class PrivacyPolicyViewModelWithMetrics(
    private val original: PrivacyPolicyViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : PrivacyPolicyViewModel, ScreenMetadataProvider {
    private val path: String =
        if (parentPath.isEmpty()) "PrivacyPolicy" else parentPath + ".PrivacyPolicy"

    /**
     * Recomputed on each read. For parent path "Onboarding.Start", the path is
     * "Onboarding.Start.PrivacyPolicy", giving last segment "PrivacyPolicy" and first segment
     * "Onboarding". An empty parent gives "PrivacyPolicy" for both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.apply {
            setMetadata(this@PrivacyPolicyViewModelWithMetrics.metadata)
        }
    }

    override val url: URL by lazy {
        original.url
    }
}
