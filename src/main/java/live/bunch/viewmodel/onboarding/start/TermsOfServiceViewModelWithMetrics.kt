/*
 * Wraps a terms of service view model to add screen metadata for metrics, and passes its URL
 * through. If the wrapped model accepts metadata, it receives it at construction.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.URL

class TermsOfServiceViewModelWithMetrics(
    private val original: TermsOfServiceViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : TermsOfServiceViewModel, ScreenMetadataProvider {
    private val path: String =
        if (parentPath.isEmpty()) "TermsOfService" else parentPath + ".TermsOfService"

    /**
     * Recomputed on each read. For parent path "Onboarding.Start", the path is
     * "Onboarding.Start.TermsOfService", giving last segment "TermsOfService" and first segment
     * "Onboarding". An empty parent gives "TermsOfService" for both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.apply {
            setMetadata(this@TermsOfServiceViewModelWithMetrics.metadata)
        }
    }

    override val url: URL by lazy {
        original.url
    }
}
